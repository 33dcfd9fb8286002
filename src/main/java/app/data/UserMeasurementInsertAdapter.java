package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velnevio.muaythaitrainer.utils.UserDatabase;

import app.model.TrackEntry;

public final class UserMeasurementInsertAdapter extends EntityInsertionAdapter<TrackEntry> {
    public UserMeasurementInsertAdapter(UserDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting row instead of failing. The placeholder order
        // must match the positions bound in bind().
        return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`,`waist`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TrackEntry entity) {
        statement.bindLong(1, entity.date);
        statement.bindDouble(2, entity.weight);
        statement.bindDouble(3, entity.height);
        statement.bindDouble(4, entity.waist);
    }
}
