package com.velnevio.muaythaitrainer.utils;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.RecipeDao;

import o1.e_2;
import o1.k_2;
import o1.w_2;
import o1.x_2;

/**
 * Defines the single Recipe table. The CREATE statement in a, the expected columns in g and the
 * hash strings must change together.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    public static final int version;

    @Override
    public s1.d_2 e(e_2 config) {
        x_2 openHelper = new x_2(config, new x_2.a_2(1) {
            public void a(t1.a_2 _db) {
                // date is the sole primary key, so at most one Recipe row exists per date value.
                _db.t("CREATE TABLE IF NOT EXISTS `Recipe` (`date` INTEGER NOT NULL, `foodId` INTEGER NOT NULL, `serving` REAL NOT NULL, `servingUnit` TEXT, PRIMARY KEY(`date`))");
                _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under id 42. The hash must equal the first
                // string passed to x_2 below.
                _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c01f779aed61545eaa3be87250deada')");
            }

            public void b(t1.a_2 _db) {
                // IF EXISTS lets the drop succeed on a database that never had the table.
                _db.t("DROP TABLE IF EXISTS `Recipe`");
                List<w_2.b_2> _callbacks = RecipeDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((w_2.b_2)RecipeDatabase_Impl.this.h.get(_i)).getClass();
                    }
                }

            }

            public void c() {
                List<w_2.b_2> _callbacks = RecipeDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((w_2.b_2)RecipeDatabase_Impl.this.h.get(_i)).getClass();
                    }
                }

            }

            public void e() {
            }

            public void f(t1.a_2 _db) {
                q1.c_2.a(_db);
            }

            public void d(t1.a_2 _db) {
                // The handle is assigned before h and the callbacks run.
                RecipeDatabase_Impl.this.a = _db;
                RecipeDatabase_Impl.this.h(_db);
                List<w_2.b_2> _callbacks = RecipeDatabase_Impl.this.h;
                if (_callbacks != null) {
                    for(int _i = 0; _i < _callbacks.size(); ++_i) {
                        ((w_2.b_2)RecipeDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }

            }

            public x_2.b_2 g(t1.a_2 _db) {
                HashMap<String, q1.d_2.a_2> _columnsRecipe = new HashMap(4);
                // date alone has 1 as the first argument, matching its PRIMARY KEY. The last
                // argument is false only for servingUnit, the one nullable column.
                _columnsRecipe.put("date", new q1.d_2.a_2(1, 1, "date", "INTEGER", null, true));
                _columnsRecipe.put("foodId", new q1.d_2.a_2(0, 1, "foodId", "INTEGER", null, true));
                _columnsRecipe.put("serving", new q1.d_2.a_2(0, 1, "serving", "REAL", null, true));
                _columnsRecipe.put("servingUnit", new q1.d_2.a_2(0, 1, "servingUnit", "TEXT", null, false));
                HashSet _foreignKeysRecipe = new HashSet(0);
                HashSet _indicesRecipe = new HashSet(0);
                q1.d_2 _infoRecipe = new q1.d_2("Recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe);
                q1.d_2 _existingRecipe = q1.d_2.a(_db, "Recipe");
                // Any difference fails and prints both expected and found info. A null message
                // with true means the table matches.
                return !_infoRecipe.equals(_existingRecipe) ? new x_2.b_2("Recipe(com.velnevio.muaythaitrainer.model.Recipe).\n Expected:\n" + _infoRecipe + "\n Found:\n" + _existingRecipe, false) : new x_2.b_2((String)null, true);
            }
        }, "6c01f779aed61545eaa3be87250deada", "3950865b9562dab7b2e779fe16880729");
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
        _typeConvertersMap.put(RecipeDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public k_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Recipe is the only table listed. New tables must be added here as well.
        return new k_2(this, _shadowTablesMap, _viewTables, new String[]{"Recipe"});
    }

    static {
        version = 0;
    }

}
