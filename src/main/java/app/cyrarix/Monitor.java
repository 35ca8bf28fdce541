package app.cyrarix;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.cyrarix.common.commands.BaseCommandRegistry;
import app.cyrarix.common.commands.CommandHandler;
import app.cyrarix.common.commands.CommandRegistry;
import app.cyrarix.common.messaging.MessageSender;
import event.task.Task;
import protocol.model.ErrorEvent;
import event.storage.BodyStorage;
import app.command.MonitorHub;

import util.check.Checks;

import com.cyrarix.sdk.core.message.AnsRequest;

/**
 * Application monitor. May be used for accessing certain information about the application
 * during runtime.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Monitor {
    public CommandRegistry registry;
    public MessageSender messageSender;
    public Task eventSink;
    public BodyStorage resolver;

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
     * Called when the session is disabled for good: the monitor stops as in the background.
     */
    public void stop() {
        onBackground();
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
                       @NonNull Task eventSink,
                       @NonNull BodyStorage resolver) {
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
        Checks.checkNotNull(errorMessage, "error must be not null");
        sendEvent(new ErrorEvent(errorMessage));
    }

    public void sendEvent(Object event) {
        Checks.checkNotNull(event, "event must be not null");
        // Needs attach to have run; otherwise messageSender is null.
        messageSender.send(getMonitorId(), event);
    }

}
