package app.cyrarix.message.request;

import com.cyrarix.sdk.exception.wrapped.WrappedException;

/**
 * Answers one inbound request.
 */
public interface Responder {
    void sendResult(Object result);

    void sendError(WrappedException error);
}
