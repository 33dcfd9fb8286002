/*
 * Wraps a platform SQLiteStatement as a SupportSQLiteStatement. The same object is passed to the
 * superclass, so binding and close come from SqliteProgramBinder, while each execute call here
 * forwards to the statement.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQLite statement operations delegate relying the <code>android.database.sqlite</code>
 * Android SQLite APIs
 */
public final class SqliteStatementAdapter extends SqliteProgramBinder implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        // Returns the new row id, or -1 if the insert failed.
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        // Reads the first column of the first row. If there are no rows, it throws
        // SQLiteDoneException.
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
