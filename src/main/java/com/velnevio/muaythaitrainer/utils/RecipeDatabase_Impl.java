/*
 * Builds the SQLite helper behind RecipeDatabase, whose only data table is Recipe:
 * createOpenHelper's RoomOpenHelper delegate creates, drops, validates and opens it, and the
 * configured factory builds the helper. On open the handle is stored, the invalidation tracker
 * starts watching Recipe and each callback's onOpen runs. clearAllTables deletes every Recipe row.
 */
package com.velnevio.muaythaitrainer.utils;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.RecipeDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Defines the single Recipe table. The CREATE statement in createAllTables, the expected columns in onValidateSchema and the
 * hash strings must change together.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    public static final int version;

    /**
     * Throws IllegalArgumentException when config has no context; otherwise wraps the
     * RoomOpenHelper in a helper configuration named config.name and builds it with
     * config.sqliteOpenHelperFactory.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // date is the primary key, so no two Recipe rows share a date value; servingUnit
                // alone may hold NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Recipe` (`date` INTEGER NOT NULL, `foodId` INTEGER NOT NULL, `serving` REAL NOT NULL, `servingUnit` TEXT, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under id 42. The hash must equal the first
                // string passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c01f779aed61545eaa3be87250deada')");
            }

            // Drops only Recipe; room_master_table is left in place.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Recipe`");
                List<? extends RoomDatabase.Callback> _callbacks = RecipeDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((RoomDatabase.Callback)RecipeDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }

            }

            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = RecipeDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((RoomDatabase.Callback)RecipeDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }

            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Removes Room's FTS sync triggers before migration steps run.
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is assigned before internalInitInvalidationTracker and the callbacks run.
                RecipeDatabase_Impl.this.mDatabase = _db;
                // Starts change tracking over Recipe, the one table createInvalidationTracker
                // names.
                RecipeDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = RecipeDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((RoomDatabase.Callback)RecipeDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            // Builds the expected Recipe layout and compares it with what TableInfo.read finds.
            // For example, a file whose servingUnit column is NOT NULL reads a notNull of true
            // against the expected false, so a failing result with both layouts in its message
            // comes back.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsRecipe = new HashMap(4);
                // Arguments: name, SQL type, NOT NULL flag, place in the primary key (1 only for
                // date, 0 elsewhere), default value, and created-from value 1.
                _columnsRecipe.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                _columnsRecipe.put("foodId", new TableInfo.Column("foodId", "INTEGER", true, 0, null, 1));
                _columnsRecipe.put("serving", new TableInfo.Column("serving", "REAL", true, 0, null, 1));
                _columnsRecipe.put("servingUnit", new TableInfo.Column("servingUnit", "TEXT", false, 0, null, 1));
                // Both empty sets are compared too, so an index or foreign key added to Recipe
                // must be listed here.
                HashSet _foreignKeysRecipe = new HashSet(0);
                HashSet _indicesRecipe = new HashSet(0);
                TableInfo _infoRecipe = new TableInfo("Recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                TableInfo _existingRecipe = TableInfo.read(_db, "Recipe");
                return !_infoRecipe.equals(_existingRecipe) ? new RoomOpenHelper.ValidationResult(false, "Recipe(com.velnevio.muaythaitrainer.model.Recipe).\n Expected:\n" + _infoRecipe + "\n Found:\n" + _existingRecipe) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
        }, "6c01f779aed61545eaa3be87250deada", "3950865b9562dab7b2e779fe16880729");
        Context _context = config.context;
        String _sqliteConfig = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // A null config.name gives an in-memory database.
            SupportSQLiteOpenHelper.Configuration _helperConfig = new SupportSQLiteOpenHelper.Configuration(_context, _sqliteConfig, openHelper, false, false);
            return config.sqliteOpenHelperFactory.create(_helperConfig);
        }
    }

    /**
     * RecipeDao needs no type converters, shown by its empty list.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(RecipeDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, only Recipe is observed; a new table must be added to
        // the array below.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"Recipe"});
    }

    /**
     * Deletes every Recipe row but keeps the table and the stored hash, so the next open validates
     * as before.
     */
    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Recipe`");
    }

    static {
        version = 0;
    }

}
