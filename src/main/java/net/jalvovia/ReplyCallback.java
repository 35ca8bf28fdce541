/*
 * Answers a body request once BodyStorage has read the body: a read failure is sent as the error,
 * and the bytes, which may be null, are wrapped in a GetBodyResponse and sent as the result.
 */
package net.jalvovia;

import androidx.annotation.Nullable;

import app.cyrarix.message.request.Responder;
import com.cyrarix.sdk.exception.wrapped.WrappedException;
import event.storage.BodyStorage;
import net.jalvovia.request.GetBodyRequest;

/**
 * Replies to a body request with the stored body.
 */
public class ReplyCallback implements BodyStorage.Callback<byte[]> {
    public final Responder responder;

    public ReplyCallback(Responder responder) {
        this.responder = responder;
    }

    @Override
    public void onError(@Nullable WrappedException e) {
        responder.sendError(e);
    }

    @Override
    public void onSuccess(@Nullable byte[] body) {
        responder.sendResult(new GetBodyRequest.GetBodyResponse(body));
    }
}
