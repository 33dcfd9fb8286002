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

import o1.e_2;
import o1.k_2;
import o1.w_2;
import o1.x_2;

/**
 * Defines the HistoryItem and HistoryDate tables. The CREATE statements in a, the expected columns
 * in g and the hash strings must change together.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    public static final int version;
    public volatile HistoryDao_Impl historyDao;
    @Override
    public s1.d_2 e(e_2 config) {
        // The first string matches the value a stores in room_master_table. Editing one without
        // the other leaves them out of step.
        x_2 openHelper = new x_2(config, new x_2.a_2(1) {
            public void a(t1.a_2 _db) {
                // Columns, types and nullability must match the map built in g, or g reports a
                // mismatch.
                _db.t("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL, `image` TEXT)");
                _db.t("CREATE TABLE IF NOT EXISTS `HistoryDate` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under id 42, so reruns overwrite it instead
                // of adding rows.
                _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3217cfcab73f983e18ce5b0d5f9dff2c')");
            }

            public void b(t1.a_2 _db) {
                // IF EXISTS lets the drop succeed when a table was never created.
                _db.t("DROP TABLE IF EXISTS `HistoryItem`");
                _db.t("DROP TABLE IF EXISTS `HistoryDate`");
                List<w_2.b_2> _callbacks = HistoryDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((w_2.b_2)HistoryDatabase_Impl.this.h.get(_i)).getClass();
                    }
                }

            }

            public void c() {
                List<w_2.b_2> _callbacks = HistoryDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((w_2.b_2)HistoryDatabase_Impl.this.h.get(_i)).getClass();
                    }
                }

            }

            public void e() {
            }

            public void f(t1.a_2 _db) {
                q1.c_2.a(_db);
            }

            public void d(t1.a_2 _db) {
                // The handle is stored before h and the callbacks run, so they can read it.
                HistoryDatabase_Impl.this.a = _db;
                HistoryDatabase_Impl.this.h(_db);
                List<w_2.b_2> _callbacks = HistoryDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((w_2.b_2)HistoryDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }

            }

            public x_2.b_2 g(t1.a_2 _db) {
                // Capacity 12 matches the twelve columns. Only the primary key columns (id here,
                // date below) have 1 as the first argument, and the last argument is true exactly
                // for the NOT NULL columns in a.
                HashMap<String, q1.d_2.a_2> _columnsHistoryItem = new HashMap(12);
                _columnsHistoryItem.put("id", new q1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsHistoryItem.put("start_time", new q1.d_2.a_2(0, 1, "start_time", "INTEGER", null, true));
                _columnsHistoryItem.put("end_time", new q1.d_2.a_2(0, 1, "end_time", "INTEGER", null, true));
                _columnsHistoryItem.put("name", new q1.d_2.a_2(0, 1, "name", "TEXT", null, false));
                _columnsHistoryItem.put("calories", new q1.d_2.a_2(0, 1, "calories", "INTEGER", null, true));
                _columnsHistoryItem.put("duration", new q1.d_2.a_2(0, 1, "duration", "INTEGER", null, true));
                _columnsHistoryItem.put("dateId", new q1.d_2.a_2(0, 1, "dateId", "INTEGER", null, true));
                _columnsHistoryItem.put("start", new q1.d_2.a_2(0, 1, "start", "TEXT", null, false));
                _columnsHistoryItem.put("passed", new q1.d_2.a_2(0, 1, "passed", "INTEGER", null, true));
                _columnsHistoryItem.put("program_id", new q1.d_2.a_2(0, 1, "program_id", "INTEGER", null, true));
                _columnsHistoryItem.put("day_index", new q1.d_2.a_2(0, 1, "day_index", "INTEGER", null, true));
                _columnsHistoryItem.put("image", new q1.d_2.a_2(0, 1, "image", "TEXT", null, false));
                HashSet _foreignKeysHistoryItem = new HashSet(0);
                HashSet _indicesHistoryItem = new HashSet(0);
                q1.d_2 _infoHistoryItem = new q1.d_2("HistoryItem", _columnsHistoryItem, _foreignKeysHistoryItem, _indicesHistoryItem);
                q1.d_2 _existingHistoryItem = q1.d_2.a(_db, "HistoryItem");
                // Checking stops at the first mismatch. HistoryDate is compared only after
                // HistoryItem matches.
                if (!_infoHistoryItem.equals(_existingHistoryItem)) {
                    // Prints expected and found table info. false marks the check as failed.
                    return new x_2.b_2("HistoryItem(com.velnevio.muaythaitrainer.model.HistoryItem).\n Expected:\n" + _infoHistoryItem + "\n Found:\n" + _existingHistoryItem, false);
                } else {
                    HashMap<String, q1.d_2.a_2> _columnsHistoryDate = new HashMap(1);
                    _columnsHistoryDate.put("date", new q1.d_2.a_2(1, 1, "date", "INTEGER", null, true));
                    HashSet _foreignKeysHistoryDate = new HashSet(0);
                    HashSet _indicesHistoryDate = new HashSet(0);
                    q1.d_2 _infoHistoryDate = new q1.d_2("HistoryDate", _columnsHistoryDate, _foreignKeysHistoryDate, _indicesHistoryDate);
                    q1.d_2 _existingHistoryDate = q1.d_2.a(_db, "HistoryDate");
                    // A null message with true is the only passing result.
                    return !_infoHistoryDate.equals(_existingHistoryDate) ? new x_2.b_2("HistoryDate(com.velnevio.muaythaitrainer.model.HistoryDate).\n Expected:\n" + _infoHistoryDate + "\n Found:\n" + _existingHistoryDate, false) : new x_2.b_2((String)null, true);
                }
            }
        }, "3217cfcab73f983e18ce5b0d5f9dff2c", "3a799c0f1fcf3517d9fe1391964ed72d");
        Context _context = config.b;
        String _sqliteConfig = config.c;
        // A null context throws before any helper config is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            s1.d_2.b_2 _helperConfig = new s1.d_2.b_2(_context, _sqliteConfig, openHelper, false);
            return config.a.a(_helperConfig);
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> f() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // SessionDao maps to an empty list.
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public k_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Every table must be listed here. A new table added in a also belongs in this array.
        return new k_2(this, _shadowTablesMap, _viewTables, new String[]{"HistoryItem", "HistoryDate"});
    }

    @Override
    public SessionDao historyDao() {
        // Lazy init with a double check. The first read skips the lock once the field is set, and
        // the second check inside synchronized stops two threads from each creating a
        // HistoryDao_Impl.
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

    static {
        version = 0;
    }
}
