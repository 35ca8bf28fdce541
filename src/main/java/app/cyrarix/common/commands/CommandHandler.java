package app.cyrarix.common.commands;

import app.cyrarix.message.request.Responder;

/**
 * Handles inbound requests of type T, answered with an RT through the responder.
 */
public interface CommandHandler<T, RT> {
    void handle(int id, Object query, Responder responder);
}
