package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Pair;

import java.util.List;

import s1.f_2;
import s1.g_2;

/**
 * Delegate used to execute all the SQLite operations using
 * the <code>android.database.sqlite</code> Android SQLite APIs.
 */
public final class SqliteDatabaseAdapter implements s1.b_2 {

    /**
     * Passed as the selection arguments so Android binds nothing itself. The real arguments are
     * bound by QueryCursorFactory.
     */
    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseAdapter(SQLiteDatabase database) {
        this.database = database;
    }


    /** Binds the query's arguments to the compiled program before the cursor is created. */
    public static final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

        public final f_2 query;

        public QueryCursorFactory(f_2 query) {
            this.query = query;
        }


        @Override
        public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            // Binding has to happen here, after SQLite has compiled the query and before the
            // cursor exists. Parameters still unbound when the query runs are treated as NULL.
            this.query.b(new SqliteProgramBinder(query));
            return new SQLiteCursor(driver, editTable, query);
        }
    }

    @Override
    public Cursor L(f_2 sqLiteQuery) {
        // The SQL text comes from a(). Its arguments go through the factory, never through the
        // args array.
        return database.rawQueryWithFactory(new QueryCursorFactory(sqLiteQuery), sqLiteQuery.a(), EMPTY_ARGS, null);
    }


    public Cursor querySql(String query) {
        return L(new s1.a_2(query, null));
    }


    @Override
    public g_2 z(String sql) {
        return new SqliteStatementAdapter(database.compileStatement(sql));
    }


    @Override
    public void t(String sql) {
        database.execSQL(sql);
    }

    public void execSqlWithArgs(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }


    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }


    @Override
    public boolean x0() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void o() {
        database.beginTransaction();
    }

    @Override
    public void Q() {
        // Starts the transaction in IMMEDIATE mode, so readers are not blocked when write-ahead
        // logging is enabled.
        database.beginTransactionNonExclusive();
    }

    @Override
    public void Z() {
        // Commits only if O() was called after the transaction began. Otherwise it rolls back.
        database.endTransaction();
    }

    @Override
    public void O() {
        database.setTransactionSuccessful();
    }

    @Override
    public boolean q0() {
        return database.inTransaction();
    }

    @Override
    public String p0() {
        return database.getPath();
    }

    @Override
    public void close() {
        database.close();
    }
}
