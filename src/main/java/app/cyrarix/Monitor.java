package app.cyrarix;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.cyrarix.common.commands.BaseCommandRegistry;
import app.cyrarix.common.commands.CommandHandler;
import app.cyrarix.common.commands.CommandRegistry;
import app.cyrarix.common.messaging.MessageSender;
import app.cyrarix.core.dispatch.EventChannel;
import protocol.model.ErrorEvent;
import app.cyrarix.core.storage.MonitorStorage;
import app.cyrarix.sdk.hub.MonitorHub;

import b.q.d.a.q2;

import com.cyrarix.sdk.core.message.AnsRequest;

/**
 * Application monitor. May be used for accessing certain information about the application
 * during runtime.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Monitor {
    public CommandRegistry registry;
    public MessageSender messageSender;
    public EventChannel eventSink;
    public MonitorStorage resolver;

    /**
     * Return the id of the monitor.
     *
     * @return monitor id
     */
    public abstract String getMonitorId();

    /**
     * Receives the monitor hub while the SDK is being set up.
     */
    public void init(@NonNull MonitorHub monitorHub) {
    }

    /**
     * Start monitoring app information.
     */
    public abstract void onStart();

    public void onForeground() {
    }

    public void onBackground() {
    }

    /**
     * Stores the components the monitor works with.
     *
     * @param messageSender message sender
     */
    @CallSuper
    public void attach(@NonNull Context context,
                       @NonNull CommandRegistry registry,
                       @NonNull MessageSender messageSender,
                       @NonNull EventChannel eventSink,
                       @NonNull MonitorStorage resolver) {
        this.registry = registry;
        this.messageSender = messageSender;
        this.eventSink = eventSink;
        this.resolver = resolver;
    }

    /**
     * Requires registry to be set by attach first and to be a BaseCommandRegistry, else the cast
     * fails.
     */
    public <RT, T extends AnsRequest<RT>> void subscribe(Class<T> cls, CommandHandler<T, RT> callback) {
        BaseCommandRegistry entry = (BaseCommandRegistry) registry;
        entry.register(cls, new BaseCommandRegistry.HandlerEntry<>(callback, null));
    }

    /**
     * Sends an error event carrying the message of the given error.
     *
     * @param error error
     */
    public void reportError(Throwable error, int... extra) {
        // An error without a message fails the null check instead of sending.
        String errorMessage = error.getMessage();
        q2.n(errorMessage, "error must be not null");
        sendEvent(new ErrorEvent(errorMessage));
    }

    public void sendEvent(Object event) {
        q2.n(event, "event must be not null");
        // Needs attach to have run; otherwise messageSender is null.
        messageSender.send(getMonitorId(), event);
    }

}
