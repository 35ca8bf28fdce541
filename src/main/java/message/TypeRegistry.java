package message;

import com.cyrarix.sdk.core.message.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request classes by their wire name, so inbound data is read into the right class.
 */
public final class TypeRegistry {
    public final Map<String, Class> eventTypes = new ConcurrentHashMap<>();

    public void register(Class type) {
        Request request = (Request) type.getAnnotation(Request.class);
        if (request == null) {
            throw new IllegalArgumentException(type + " has no @Request name");
        }
        eventTypes.put(request.value(), type);
    }
}
