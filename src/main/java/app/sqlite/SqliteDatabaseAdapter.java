/*
 * Implements the androidx SupportSQLiteDatabase contract on top of a platform SQLiteDatabase,
 * forwarding most calls unchanged. Queries take their SQL from the SupportSQLiteQuery and bind its
 * arguments through a cursor factory, once the platform has compiled the statement. Compiled
 * statements are wrapped in SqliteStatementAdapter, so binding and execution also go through the
 * support interfaces. The class is abstract, so only its subclasses are created.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Pair;

import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delegate used to execute all the SQLite operations using
 * the <code>android.database.sqlite</code> Android SQLite APIs.
 */
public abstract class SqliteDatabaseAdapter implements SupportSQLiteDatabase {

    /**
     * A zero-length array has nothing to modify, so one shared instance serves every query as "no
     * selection args".
     */
    public static final String[] EMPTY_ARGS = new String[0];

    /**
     * Every method here forwards to this same database object. Closing it through close() ends its
     * use for all of them.
     */
    public final SQLiteDatabase database;

    public SqliteDatabaseAdapter(SQLiteDatabase database) {
        this.database = database;
    }


    /** Binds the query's arguments to the compiled program before the cursor is created. */
    public static final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

        public final SupportSQLiteQuery query;

        public QueryCursorFactory(SupportSQLiteQuery query) {
            this.query = query;
        }


        @Override
        public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            // The platform calls newCursor with the compiled query, so the arguments are bound
            // before the cursor first runs it.
            this.query.bindTo(new SqliteProgramBinder(query));
            return new SQLiteCursor(driver, editTable, query);
        }
    }

    @Override
    public Cursor query(SupportSQLiteQuery sqLiteQuery) {
        // The SQL text comes from getSql(). Its arguments go through the factory, never through the
        // args array.
        return database.rawQueryWithFactory(new QueryCursorFactory(sqLiteQuery), sqLiteQuery.getSql(), EMPTY_ARGS, null);
    }


    /**
     * No bind arguments are given, so the SQL must not contain placeholders.
     */
    public Cursor querySql(String query) {
        return query(new SimpleSQLiteQuery(query, null));
    }


    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles and wraps a new statement. The caller closes it through the close()
        // inherited from SqliteProgramBinder.
        return new SqliteStatementAdapter(database.compileStatement(sql));
    }


    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSqlWithArgs(String sql, Object[] bindArgs) {
        // The bindArgs fill the SQL's placeholders in order.
        database.execSQL(sql, bindArgs);
    }


    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }


    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void endTransaction() {
        // Commits only if setTransactionSuccessful() was called after the transaction began. Otherwise it rolls back.
        database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public void close() {
        database.close();
    }
}
