package app.shop.model.event;

/**
 * Posted on the event bus when the late showcase pass has loaded everything. Carries no state.
 */
public class LateLoadedEvent {

}
