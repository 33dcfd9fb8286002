package app.data;

import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.model.TrackEntry;

public final class UserMeasurementInsertAdapter extends o1.g_2 {
    public UserMeasurementInsertAdapter(UserDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // INSERT OR REPLACE overwrites a conflicting row instead of failing. The placeholder order
        // must match the positions bound in d().
        return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`,`waist`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(s1.g_2 statement, Object value) {
        TrackEntry entity = (TrackEntry) value;
        statement.N(1, entity.date);
        // i0 takes the value first and the position second, the reverse of N.
        statement.i0(entity.weight, 2);
        statement.i0(entity.height, 3);
        statement.i0(entity.waist, 4);
    }
}
