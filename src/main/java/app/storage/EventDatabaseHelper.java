/*
 * Opens the cyrarix-events SQLite database at schema version 2 and owns the packets table, whose
 * columns match the values PacketFlushTask inserts.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        super(context, "cyrarix-events", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps creation harmless if the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS packets" +
            "(" +
            "startSequenceId INTEGER, " +
            "endSequenceId INTEGER, " +
            "createdAt INTEGER, " +
            "sessionId INTEGER, " +
            "realSize INTEGER, " +
            "compressionType INTEGER, " +
            "packet BLOB" +
            ")"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 acts: it drops the table, losing stored packets, and
        // recreates it; other old versions are left unchanged.
        if (oldVersion == 1) {
            db.execSQL("drop table if exists packets");
            db.execSQL("CREATE TABLE IF NOT EXISTS packets" +
                "(" +
                "startSequenceId INTEGER, " +
                "endSequenceId INTEGER, " +
                "createdAt INTEGER, " +
                "sessionId INTEGER, " +
                "realSize INTEGER, " +
                "compressionType INTEGER, " +
                "packet BLOB" +
                ")"
            );
        }
    }
}
