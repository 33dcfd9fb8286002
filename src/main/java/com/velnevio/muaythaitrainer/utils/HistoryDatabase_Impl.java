/*
 * Builds the SQLite helper behind HistoryDatabase: createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops, validates and opens the HistoryItem and HistoryDate tables, and the
 * configured factory turns it into the helper. On open the delegate stores the handle, starts the
 * invalidation tracker over the tables createInvalidationTracker names and calls each callback's
 * onOpen. historyDao builds one HistoryDao_Impl lazily under a lock, and clearAllTables empties
 * both tables without dropping them.
 */
package com.velnevio.muaythaitrainer.utils;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.HistoryDao_Impl;
import app.data.SessionDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Defines the HistoryItem and HistoryDate tables. The CREATE statements in createAllTables, the expected columns
 * in onValidateSchema and the hash strings must change together.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    public static final int version;
    /**
     * Volatile so a dao stored inside the lock in historyDao is seen by threads reading the field
     * without the lock.
     */
    public volatile HistoryDao_Impl historyDao;
    /**
     * Throws IllegalArgumentException when config has no context; otherwise the RoomOpenHelper
     * below is wrapped in a helper configuration and built by config.sqliteOpenHelperFactory. The
     * 1 passed to the delegate is the schema version.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string matches the value createAllTables stores in room_master_table. Editing one without
        // the other leaves them out of step.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns, types and nullability must match the map built in onValidateSchema, or onValidateSchema reports a
                // mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL, `image` TEXT)");
                // date is the whole primary key, so each date value appears in at most one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDate` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under id 42, rewriting the hash on a repeat run
                // instead of adding a row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3217cfcab73f983e18ce5b0d5f9dff2c')");
            }

            // Drops only the two data tables; room_master_table and its hash stay in the file.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `HistoryItem`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryDate`");
                List<? extends RoomDatabase.Callback> _callbacks = HistoryDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((RoomDatabase.Callback)HistoryDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }

            }

            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = HistoryDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((RoomDatabase.Callback)HistoryDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }

            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Drops Room's FTS sync triggers before any migration step runs.
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before internalInitInvalidationTracker and the callbacks run, so they can read it.
                HistoryDatabase_Impl.this.mDatabase = _db;
                HistoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = HistoryDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((RoomDatabase.Callback)HistoryDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            // Compares the expected layout of each table with what TableInfo.read finds in the
            // open file. HistoryItem is checked first and a mismatch there returns at once, so a
            // HistoryDate mismatch is reported only once HistoryItem matches.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 12 matches the twelve columns. Only the primary key columns (id here,
                // date below) have 1 as the first argument, and the last argument is true exactly
                // for the NOT NULL columns in createAllTables.
                HashMap<String, TableInfo.Column> _columnsHistoryItem = new HashMap(12);
                // The arguments are name, SQL type, NOT NULL flag, place in the primary key (0
                // when outside it), default value, and a created-from value that is 1 for every
                // column here.
                _columnsHistoryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHistoryItem.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsHistoryItem.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("dateId", new TableInfo.Column("dateId", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
                _columnsHistoryItem.put("passed", new TableInfo.Column("passed", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("day_index", new TableInfo.Column("day_index", "INTEGER", true, 0, null, 1));
                _columnsHistoryItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                // Both sets take part in the comparison, so an index or foreign key added to the
                // table must be added here as well.
                HashSet _foreignKeysHistoryItem = new HashSet(0);
                HashSet _indicesHistoryItem = new HashSet(0);
                TableInfo _infoHistoryItem = new TableInfo("HistoryItem", _columnsHistoryItem, _foreignKeysHistoryItem, _indicesHistoryItem);
                TableInfo _existingHistoryItem = TableInfo.read(_db, "HistoryItem");
                if (!_infoHistoryItem.equals(_existingHistoryItem)) {
                    // The message gives the expected layout, then the one found; Room puts this
                    // text in the error it raises.
                    return new RoomOpenHelper.ValidationResult(false, "HistoryItem(com.velnevio.muaythaitrainer.model.HistoryItem).\n Expected:\n" + _infoHistoryItem + "\n Found:\n" + _existingHistoryItem);
                } else {
                    HashMap<String, TableInfo.Column> _columnsHistoryDate = new HashMap(1);
                    _columnsHistoryDate.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                    HashSet _foreignKeysHistoryDate = new HashSet(0);
                    HashSet _indicesHistoryDate = new HashSet(0);
                    TableInfo _infoHistoryDate = new TableInfo("HistoryDate", _columnsHistoryDate, _foreignKeysHistoryDate, _indicesHistoryDate);
                    TableInfo _existingHistoryDate = TableInfo.read(_db, "HistoryDate");
                    // A passing result with no message comes back only when both tables match.
                    return !_infoHistoryDate.equals(_existingHistoryDate) ? new RoomOpenHelper.ValidationResult(false, "HistoryDate(com.velnevio.muaythaitrainer.model.HistoryDate).\n Expected:\n" + _infoHistoryDate + "\n Found:\n" + _existingHistoryDate) : new RoomOpenHelper.ValidationResult(true, (String)null);
                }
            }
        }, "3217cfcab73f983e18ce5b0d5f9dff2c", "3a799c0f1fcf3517d9fe1391964ed72d");
        Context _context = config.context;
        String _sqliteConfig = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // config.name is the file name; a null name gives an in-memory database.
            SupportSQLiteOpenHelper.Configuration _helperConfig = new SupportSQLiteOpenHelper.Configuration(_context, _sqliteConfig, openHelper, false, false);
            return config.sqliteOpenHelperFactory.create(_helperConfig);
        }
    }

    /**
     * SessionDao maps to an empty list, so no type converters are required for it.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * No shadow tables or views are declared, so the tracker observes only the table names passed
     * in.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Every table must be listed here. A new table added in createAllTables also belongs in this array.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"HistoryItem", "HistoryDate"});
    }

    /**
     * Double-checked locking: the read outside the lock returns an existing dao quickly, and the
     * second null check inside it stops two threads that both saw null from each building one, so
     * every call returns the same HistoryDao_Impl.
     */
    @Override
    public SessionDao historyDao() {
        if (this.historyDao != null) {
            return this.historyDao;
        } else {
            synchronized(this) {
                if (this.historyDao == null) {
                    this.historyDao = new HistoryDao_Impl(this);
                }

                return this.historyDao;
            }
        }
    }

    /**
     * Runs two separate DELETE statements with no transaction around them, so a failure on the
     * second leaves HistoryItem empty but HistoryDate filled. Tables stay, and AUTOINCREMENT ids
     * continue past the highest one used.
     */
    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `HistoryItem`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `HistoryDate`");
    }

    static {
        version = 0;
    }
}
