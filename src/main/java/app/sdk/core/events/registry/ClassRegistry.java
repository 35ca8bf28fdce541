package app.sdk.core.events.registry;

import com.cyrarix.sdk.core.message.Event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event names by event class, read once from each class's @Event.
 */
public final class ClassRegistry {
    public static final Map<Class, String> names = new ConcurrentHashMap<>();

    private ClassRegistry() {
    }

    /**
     * Returns the event name of the class.
     */
    public static String register(Class type) {
        String name = names.get(type);
        if (name == null) {
            Event event = (Event) type.getAnnotation(Event.class);
            if (event == null) {
                throw new IllegalArgumentException(type + " has no @Event name");
            }
            name = event.value();
            names.put(type, name);
        }
        return name;
    }
}
