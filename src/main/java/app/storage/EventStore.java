/*
 * Wraps the database helper that PacketFlushTask uses to store packet rows.
 */
package app.storage;

public final class EventStore {

   public final EventDatabaseHelper helper;

    public EventStore(EventDatabaseHelper helper) {
        this.helper = helper;
    }
}
