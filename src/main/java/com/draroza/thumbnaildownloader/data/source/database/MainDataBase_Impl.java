/*
 * Room implementation of MainDataBase for schema version 1 with a single suggestions table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, and wraps it in the SQLite helper built by the configuration's factory. suggestionDao
 * lazily creates one shared SuggestionDaoImpl bound to this database.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MainDataBase_Impl extends MainDataBase {
  private volatile SuggestionDao _suggestionDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; the first hash string passed after it is the
    // same one createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `suggestions`");
      }

      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // text is the primary key, so each suggestion text appears at most once; both columns
        // reject NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions` (`text` TEXT NOT NULL, `addedTime` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        // Records the schema identity hash beside the user table; INSERT OR REPLACE keeps a single
        // row for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b84b0b9bff6b72ae50be0d1ada7c551b\")");
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The database reference is stored before the invalidation tracker is initialised with it
        // and before any registered callback sees the open database.
        MainDataBase_Impl.this.mDatabase = _db;
        MainDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (MainDataBase_Impl.this.mCallbacks != null) {
          final int _size = MainDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MainDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        if (MainDataBase_Impl.this.mCallbacks != null) {
          final int _size = MainDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MainDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Builds the expected shape of suggestions, text TEXT as primary key position 1 and
      // addedTime INTEGER outside the key, with no foreign keys or indices, and compares it to
      // what the database actually holds.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsSuggestions = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        _columnsSuggestions.put("text", new android.arch.persistence.room.util.TableInfo.Column("text", "TEXT", true, 1));
        _columnsSuggestions.put("addedTime", new android.arch.persistence.room.util.TableInfo.Column("addedTime", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysSuggestions = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesSuggestions = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoSuggestions = new android.arch.persistence.room.util.TableInfo("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
        final android.arch.persistence.room.util.TableInfo _existingSuggestions = android.arch.persistence.room.util.TableInfo.read(_db, "suggestions");
        // Any difference, such as a missing column or changed type, throws IllegalStateException
        // carrying both the expected and found descriptions.
        if (! _infoSuggestions.equals(_existingSuggestions)) {
          throw new IllegalStateException("Migration didn't properly handle suggestions(com.draroza.thumbnaildownloader.data.entities.Suggestion).\n"
                  + " Expected:\n" + _infoSuggestions + "\n"
                  + " Found:\n" + _existingSuggestions);
        }
      }
    }, "b84b0b9bff6b72ae50be0d1ada7c551b", "c276de9f32e32b300192a2e42d47748d");
    // The helper takes the configured database name and uses the RoomOpenHelper above as its
    // callback, so creation, opening and validation all go through the delegate.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deletes every stored suggestion; the table itself stays.
    final android.arch.persistence.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // Runs the delete inside a Room transaction; if setTransactionSuccessful is not reached,
    // endTransaction rolls it back.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `suggestions`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Registers the suggestions table so Room can notify observers of writes to it.
    return new android.arch.persistence.room.InvalidationTracker(this, "suggestions");
  }

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock once set, and the
   * second null check inside synchronized stops two threads from each creating a DAO.
   */
  @Override
  SuggestionDao suggestionDao() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionDaoImpl(this);
        }
        return _suggestionDao;
      }
    }
  }
}
