package app.cyrarix.common.commands;

import app.cyrarix.message.request.Responder;
import com.cyrarix.sdk.exception.wrapped.WrappedException;
import crypto.EncryptionKey;
import message.Message2;
import message.TypeRegistry;

/**
 * The session's registry: each registered request class also enters the type registry, so the
 * pipeline reads inbound data into it; dispatch runs the handler of an inbound request.
 */
public final class DefaultCommandRegistry extends BaseCommandRegistry {
    public final TypeRegistry typeRegistry;

    public DefaultCommandRegistry(TypeRegistry typeRegistry, EncryptionKey key) {
        this.typeRegistry = typeRegistry;
    }

    @Override
    public <T, RT> void register(Class<T> type, HandlerEntry<T, RT> entry) {
        typeRegistry.register(type);
        super.register(type, entry);
    }

    /**
     * A request whose type has no handler, or whose handler throws, is answered with the error.
     */
    public void dispatch(Message2.MessageBody request, Responder responder) {
        Class type = typeRegistry.eventTypes.get(request.event);
        HandlerEntry entry = type != null ? handlers.get(type) : null;
        if (entry == null) {
            responder.sendError(new WrappedException(new IllegalArgumentException("No handler for " + request.event)));
            return;
        }
        try {
            entry.handler.handle(request.envelope.messageId, request.envelope.payload, responder);
        } catch (Exception e) {
            responder.sendError(new WrappedException(e));
        }
    }
}
