package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import s1.g_2;

/**
 * SQLite statement operations delegate relying the <code>android.database.sqlite</code>
 * Android SQLite APIs
 */
public final class SqliteStatementAdapter extends SqliteProgramBinder implements g_2 {
    public final SQLiteStatement statement;

    public SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long G0() {
        // Returns the new row id, or -1 if the insert failed.
        return statement.executeInsert();
    }

    @Override
    public int y() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

}
