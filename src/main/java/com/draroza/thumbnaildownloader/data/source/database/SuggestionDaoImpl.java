/*
 * Room implementation of SuggestionDao over the suggestions table. Writes go through a prepared
 * insert adapter and a shared delete statement, each run inside a database transaction, while
 * reads use pooled RoomSQLiteQuery objects and release them and their cursors in finally blocks.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.draroza.thumbnaildownloader.data.model.Suggestion;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SuggestionDaoImpl implements SuggestionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Suggestion> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SuggestionDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE keyed on text means re-adding an existing text replaces its row: adding
    // "cats" at 100 ms and again at 200 ms leaves one row with addedTime 200, moving it to the end
    // of getSuggestions.
    this.insertionAdapter = new EntityInsertionAdapter<Suggestion>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `suggestions`(`text`,`addedTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suggestion value) {
        // A null text is bound as SQL NULL, which the table's NOT NULL text column does not
        // accept.
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        stmt.bindLong(2, value.getAddedTime());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Every row whose addedTime equals the minimum is deleted, so ties remove more than one
        // row; on an empty table nothing is deleted.
        final String query = "delete from suggestions where addedTime = (select MIN(addedTime) from suggestions)";
        return query;
      }
    };
  }

  @Override
  public void insert(Suggestion... suggestions) {
    this.database.beginTransaction();
    try {
      // All given suggestions are inserted in one transaction, so either every row is written or
      // none.
      this.insertionAdapter.insert(suggestions);
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction() sits in finally, so it runs even when the insert throws before
      // setTransactionSuccessful() is reached.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteOldest() {
    // The statement is borrowed from deleteStatement and reused across calls.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is handed back to deleteStatement after endTransaction(), even when the delete fails.
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<String> getSuggestions() {
    // Oldest first, so the most recently added text comes last.
    final String _sql = "select text from suggestions order by addedTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.database.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "select COUNT(*) from suggestions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
