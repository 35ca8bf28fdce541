/*
 * Runnable that drains a PacketQueue: it encodes every pending entry into one numbered batch
 * packet, sends it over the session socket when connected, and otherwise stores it as a row in the
 * packets table. The pending list is cleared after each attempt, whether it succeeded or not.
 */
package app.queue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.cyrarix.ActiveSession;
import app.cyrarix.SessionState;
import message.Message2;
import app.storage.EventStore;
import protocol.packet.Packet;

import java.util.List;

public class PacketFlushTask implements Runnable {

    public final PacketQueue queue;

    public PacketFlushTask(PacketQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        if (!queue.pending.isEmpty()) {
            // The queue's consumer must be an ActiveSession.
            ActiveSession session = (ActiveSession) queue.consumer;
            List<Message2.Entry> entries = queue.pending;
            try {
                // The sequence number is taken before encoding, so a failed batch still uses one
                // up; with the counter at 4 the batch is 5.
                int sequenceId = session.packetSequence.counter.incrementAndGet();
                Packet packet = session.encoder.encode(new Message2.Batch(sequenceId, entries));
                if (session.coordinator.state.state == SessionState.SOCKET_CONNECTED) {
                    session.socketClient.send(packet);
                } else {
                    // no connected socket: store the packet in the database instead
                    EventStore store = session.packetStorage;
                    int sessionId = session.coordinator.getSessionId();
                    long realSize = packet.dataLength;
                    byte compressionType = packet.flags;
                    byte[] data = packet.payload;
                    SQLiteOpenHelper helper = store.helper;
                    ContentValues values = new ContentValues();
                    // A single batch spans one sequence number, so start and end are equal.
                    values.put("startSequenceId", Integer.valueOf(sequenceId));
                    values.put("endSequenceId", Integer.valueOf(sequenceId));
                    values.put("createdAt", Long.valueOf(System.currentTimeMillis()));
                    values.put("sessionId", Integer.valueOf(sessionId));
                    values.put("realSize", Long.valueOf(realSize));
                    values.put("compressionType", Byte.valueOf(compressionType));
                    values.put("packet", data);
                    // A writable handle is opened and closed for each stored packet.
                    SQLiteDatabase db = helper.getWritableDatabase();
                    db.insert("packets", null, values);
                    db.close();
                }
            } catch (Exception ignored) {
                // a batch that fails is dropped
            }
            queue.pending.clear();
        }
    }
}
