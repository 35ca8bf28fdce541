package app.shop.model.event;

/**
 * Posted on the event bus once start-up has stored a new app config. Carries no state.
 */
public class ConfigLoadedEvent {

}
