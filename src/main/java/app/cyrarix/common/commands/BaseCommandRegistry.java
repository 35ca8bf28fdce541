package app.cyrarix.common.commands;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request handlers by request class.
 */
public class BaseCommandRegistry implements CommandRegistry {
    public final Map<Class, HandlerEntry> handlers = new ConcurrentHashMap<>();

    public <T, RT> void register(Class<T> type, HandlerEntry<T, RT> entry) {
        handlers.put(type, entry);
    }

    public static final class HandlerEntry<T, RT> {
        public final CommandHandler<T, RT> handler;

        public HandlerEntry(CommandHandler<T, RT> handler, Object options) {
            this.handler = handler;
        }
    }
}
