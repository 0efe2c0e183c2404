package com.draroza.thumbnaildownloader.data.source.database;

import android.arch.b.a.f;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.draroza.thumbnaildownloader.data.model.Suggestion;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SuggestionDaoImpl implements SuggestionDao {
  private final android.arch.b.b.e database;

  private final android.arch.b.b.b_2<Suggestion> insertionAdapter;

  private final i deleteStatement;

  public SuggestionDaoImpl(android.arch.b.b.e database) {
    this.database = database;
    this.insertionAdapter = new android.arch.b.b.b_2<Suggestion>(database) {
      @Override
      public String a() {
        // OR REPLACE with text as the primary key means re-adding existing text overwrites that
        // row and gives it the new addedTime.
        return "INSERT OR REPLACE INTO `suggestions`(`text`,`addedTime`) VALUES (?,?)";
      }

      @Override
      public void a(f stmt, Suggestion value) {
        // Null text is bound as SQL NULL, which the NOT NULL text column rejects.
        if (value.getText() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getText());
        }
        stmt.a(2, value.getAddedTime());
      }
    };
    this.deleteStatement = new i(database) {
      @Override
      public String a() {
        // Removes every row tied at the minimum addedTime, not just one of them.
        final String query = "delete from suggestions where addedTime = (select MIN(addedTime) from suggestions)";
        return query;
      }
    };
  }

  @Override
  public void insert(Suggestion... suggestions) {
    this.database.f();
    try {
      this.insertionAdapter.a(suggestions);
      this.database.h();
    } finally {
      // g() sits in finally, so it runs even when the insert throws before h() is reached.
      this.database.g();
    }
  }

  @Override
  public void deleteOldest() {
    final f _stmt = this.deleteStatement.c();
    this.database.f();
    try {
      _stmt.a();
      this.database.h();
    } finally {
      this.database.g();
      // The statement is handed back to deleteStatement after g(), even when the delete fails.
      this.deleteStatement.a(_stmt);
    }
  }

  @Override
  public List<String> getSuggestions() {
    final String _sql = "select text from suggestions order by addedTime ASC";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = this.database.a(_statement);
    try {
      // The cursor count presizes the list. Rows come back oldest first by addedTime.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released even if reading a row throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public int count() {
    final String _sql = "select COUNT(*) from suggestions";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = this.database.a(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty cursor yields a count of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }
}
