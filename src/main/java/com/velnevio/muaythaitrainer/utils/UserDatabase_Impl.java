/*
 * Tells Room how to create, check and open the single UserObject table at schema version 1, and
 * hands out one shared DAO. Each open keeps the database handle and starts invalidation tracking.
 * onValidateSchema compares the table on disk with the expected columns before the database is
 * used.
 */
package com.velnevio.muaythaitrainer.utils;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.data.Repository;
import app.data.UserMeasurementDao;

/**
 * Defines the UserObject table (one row per day of body measurements).
 */
public final class UserDatabase_Impl extends UserDatabase {
    public volatile UserMeasurementDao userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // date is the primary key, so the table holds at most one row per date value; all
                // four columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `waist` REAL NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first one passed to RoomOpenHelper below; Room compares
                // the stored value when opening and rejects a database whose hash differs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6f1c2d0e3b4957a8c1d2e3f40516273')");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `UserObject`");
            }

            public void onCreate(SupportSQLiteDatabase _db) {
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                UserDatabase_Impl.this.mDatabase = _db;
                // Starting the tracker here lets observers of UserObject be notified after writes
                // made through this database.
                UserDatabase_Impl.this.internalInitInvalidationTracker(_db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columns = new HashMap(4);
                // The arguments are name, SQL type, not-null flag, primary-key position (date is
                // 1, the others 0), default value and source flag.
                _columns.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                _columns.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                _columns.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                _columns.put("waist", new TableInfo.Column("waist", "REAL", true, 0, null, 1));
                TableInfo _info = new TableInfo("UserObject", _columns, new HashSet(0), new HashSet(0));
                TableInfo _existing = TableInfo.read(_db, "UserObject");
                // Any difference in columns, types, keys or indices fails validation, and the
                // message shows both the expected and the found table.
                return !_info.equals(_existing) ? new RoomOpenHelper.ValidationResult(false, "UserObject(app.model.TrackEntry).\n Expected:\n" + _info + "\n Found:\n" + _existing) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
        }, "a6f1c2d0e3b4957a8c1d2e3f40516273", "b7e2d3c1f4a5068b9d2e3f4051627384");
        Context _context = config.context;
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(_context, config.name, openHelper, false, false));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "UserObject");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, so no re-creation or validation follows.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `UserObject`");
    }

    @Override
    public Repository userDao() {
        // Double-checked locking on the volatile field builds the DAO once even when threads race;
        // later calls skip the lock.
        if (this.userDao == null) {
            synchronized(this) {
                if (this.userDao == null) {
                    this.userDao = new UserMeasurementDao(this);
                }
            }
        }
        return this.userDao;
    }
}
