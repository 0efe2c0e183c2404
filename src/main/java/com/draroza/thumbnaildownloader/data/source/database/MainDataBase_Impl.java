package com.draroza.thumbnaildownloader.data.source.database;

import android.arch.b.b.g;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MainDataBase_Impl extends MainDataBase {
  private volatile SuggestionDao _suggestionDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    final g _openHelper = new g(configuration, new g.a_2(1) {
      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // Drops the suggestions table, so every stored suggestion is lost when this runs.
        _db.c("DROP TABLE IF EXISTS `suggestions`");
      }

      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // With text as the primary key, each suggestion text appears at most once. Both columns
        // reject NULL.
        _db.c("CREATE TABLE IF NOT EXISTS `suggestions` (`text` TEXT NOT NULL, `addedTime` INTEGER NOT NULL, PRIMARY KEY(`text`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash literal appears again as the first string passed after this callback
        // below.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b84b0b9bff6b72ae50be0d1ada7c551b\")");
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        MainDataBase_Impl.this.a = _db;
        MainDataBase_Impl.this.a(_db);
        if (MainDataBase_Impl.this.c != null) {
          final int _size = MainDataBase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            MainDataBase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        if (MainDataBase_Impl.this.c != null) {
          final int _size = MainDataBase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            MainDataBase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsSuggestions = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
        // These entries must describe the same columns as the CREATE TABLE statement above, or the
        // comparison below fails.
        _columnsSuggestions.put("text", new android.arch.b.b.b.a_2.a_3("text", "TEXT", true, 1));
        _columnsSuggestions.put("addedTime", new android.arch.b.b.b.a_2.a_3("addedTime", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysSuggestions = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesSuggestions = new HashSet<android.arch.b.b.b.a_2.d>(0);
        final android.arch.b.b.b.a_2 _infoSuggestions = new android.arch.b.b.b.a_2("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
        final android.arch.b.b.b.a_2 _existingSuggestions = android.arch.b.b.b.a_2.a(_db, "suggestions");
        // If the table found in the database differs from the expected description, opening throws
        // IllegalStateException listing both.
        if (! _infoSuggestions.equals(_existingSuggestions)) {
          throw new IllegalStateException("Migration didn't properly handle suggestions(com.draroza.thumbnaildownloader.data.entities.Suggestion).\n"
                  + " Expected:\n" + _infoSuggestions + "\n"
                  + " Found:\n" + _existingSuggestions);
        }
      }
    }, "b84b0b9bff6b72ae50be0d1ada7c551b", "c276de9f32e32b300192a2e42d47748d");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openHelper).a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.c_2 c() {
    return new android.arch.b.b.c_2(this, "suggestions");
  }

  @Override
  SuggestionDao suggestionDao() {
    // The volatile field lets readers skip the lock once it is set. The second check inside the
    // lock stops two threads from creating separate DAOs.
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
