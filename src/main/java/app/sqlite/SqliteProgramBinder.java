package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Positions are 1-based, as in SQLiteProgram. i0 and U take the value first and the position
 * second, unlike N and S.
 */
public class SqliteProgramBinder implements s1.e_2 {

    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void k0(int position) {
        program.bindNull(position);
    }

    @Override
    public void N(int position, long value) {
        program.bindLong(position, value);
    }

    @Override
    public void i0(double value, int position) {
        program.bindDouble(position, value);
    }

    @Override
    public void U(String value, int position) {
        program.bindString(position, value);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void S(int index, byte[] value) {
        program.bindBlob(index, value);
    }
}
