/*
 * Forwards each SupportSQLiteProgram binding call to one platform SQLiteProgram.
 * QueryCursorFactory uses it to bind query arguments, and SqliteStatementAdapter extends it for
 * compiled statements.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Positions are 1-based, as in SQLiteProgram.
 */
public class SqliteProgramBinder implements androidx.sqlite.db.SupportSQLiteProgram {

    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int position) {
        program.bindNull(position);
    }

    @Override
    public void bindLong(int position, long value) {
        program.bindLong(position, value);
    }

    @Override
    public void bindDouble(int position, double value) {
        program.bindDouble(position, value);
    }

    @Override
    public void bindString(int position, String value) {
        // The platform program throws IllegalArgumentException for a null string. Use bindNull for
        // null values.
        program.bindString(position, value);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void bindBlob(int position, byte[] value) {
        // As with strings, a null array throws IllegalArgumentException, so use bindNull.
        program.bindBlob(position, value);
    }

    @Override
    public void clearBindings() {
        // Clearing the bindings lets a compiled program be reused with new arguments.
        program.clearBindings();
    }
}
