package lib.inspector.sdk.messaging.sender;

/**
 * Sends a monitor's events.
 */
public interface EventSender {
    void send(String monitorId, Object event);

    void send(String monitorId, Object event, int[] indexes);
}
