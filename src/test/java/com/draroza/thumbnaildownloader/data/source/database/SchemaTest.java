/*
 * Checks that Room's validation for MainDataBase refuses a suggestions table of the wrong shape
 * and accepts the expected one. writeOldFile first creates a raw SQLite file whose suggestions
 * table has one text column. open then builds the Room database with a migration from 2 to 1 that
 * runs the SQL it is given, and forces the database open, which is when Room migrates and
 * validates. The right table's layout, text as primary key plus addedTime, is what the check
 * expects.
 */
package com.draroza.thumbnaildownloader.data.source.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.draroza.thumbnaildownloader.data.model.Suggestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * MainDataBase_Impl's schema check, run when Room migrates a database file written at version 2
 * (with an old suggestions table) to the app's version 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

    private static final String NAME = "schema.db";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void writeOldFile() {
        // The databases directory may not exist yet in a fresh Robolectric app, and
        // openOrCreateDatabase needs it.
        context.getDatabasePath(NAME).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(NAME), null);
        old.execSQL("CREATE TABLE suggestions (text TEXT)");
        // Without the migration from 2 to 1 registered in open, Room would throw for missing
        // migration on this file before reaching the schema check.
        old.setVersion(2);
        old.close();
    }

    private MainDataBase open(String... migrationSql) {
        // allowMainThreadQueries lets the dao calls below run on the test thread.
        MainDataBase db = Room.databaseBuilder(context, MainDataBase.class, NAME)
                .allowMainThreadQueries()
                .addMigrations(new Migration(2, 1) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // With no SQL given, the migration changes nothing and the old one-column
                        // table stays.
                        for (String sql : migrationSql) database.execSQL(sql);
                    }
                }).build();
        // Room opens lazily; asking for the writable database is what runs the migration and the
        // check, so failures surface here.
        db.getOpenHelper().getWritableDatabase();
        return db;
    }

    /** A migration that leaves the suggestions table with other columns is refused on open. */
    @Test
    public void wrongColumnsRefused() {
        try {
            open();
            fail("opened");
        } catch (IllegalStateException e) {
            // The message is passed to assertTrue so that an unexpected failure prints it.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle suggestions"));
        }
    }

    /** A migration that makes the right table opens; clearAllTables then empties it. */
    @Test
    public void rightTableOpensAndClears() {
        // Drops the old table and creates one matching the entity: text as primary key, addedTime
        // an integer, both NOT NULL.
        MainDataBase db = open("DROP TABLE suggestions", "CREATE TABLE suggestions (text TEXT NOT NULL,"
                + " addedTime INTEGER NOT NULL, PRIMARY KEY(text))");
        SuggestionDao dao = db.suggestionDao();
        dao.insert(new Suggestion("a", true), new Suggestion("b", true));
        assertEquals(2, dao.count());
        // clearAllTables deletes the rows of every table, so the count falls from 2 to 0.
        db.clearAllTables();
        assertEquals(0, dao.count());
        db.close();
    }
}
