/*
 * Keeps scanned commands in a map keyed "category.name", tells listeners of each registration, and
 * serves command requests. A request's argument map is converted by Jackson into a new instance of
 * the stored command class and passed to that command's handler. The handler's value, or any
 * failure, goes back through the Responder, and registration and lookup share the lock on this
 * instance.
 */
package app.command;

import app.cyrarix.message.request.Responder;
import com.cyrarix.sdk.exception.wrapped.WrappedException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds registered commands and notifies listeners about each registration.
 */
final public class MonitorHub implements app.cyrarix.common.commands.CommandHandler<CommandRequest, Object> {
    public final CommandScanner scanner;

    /**
     * A plain HashMap; each read and write in this class happens inside synchronized (this).
     */
    public final Map<String, RegisteredCommand> commands;

    public final List<CommandListener> listeners;

    public interface CommandListener {
        void onCommandRegistered(CommandDescription commandDescription);
    }

    public MonitorHub() {
        this.scanner = new CommandScanner();
        this.commands = new HashMap<>();
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public <R, T extends BaseCommand<R>> void register(Class<T> commandType, CommandHandler<R, T> commandHandler) {
        synchronized (this) {
            final RegisteredCommand registeredCommand = scanner.scan(commandType, commandHandler);

            String commandCategory = registeredCommand.description.category;
            String commandName = registeredCommand.description.name;

            String commandKey = commandKey(commandCategory, commandName);

            // Registering a second class with the same category and name replaces the earlier
            // entry, and listeners are still told of the new one.
            commands.put(commandKey, registeredCommand);

            // Listeners run while the lock is held, so a slow listener delays lookups in handle.
            for (CommandListener listener: listeners) {
                listener.onCommandRegistered(registeredCommand.description);
            }
        }
    }


    /**
     * Runs the registered command that the request names, with the request's arguments set on a
     * new instance of its class, and answers with its result (an unknown command is an error).
     */
    @Override
    public void handle(int id, Object query, Responder responder) {
        CommandRequest request = (CommandRequest) query;
        RegisteredCommand command;
        synchronized (this) {
            // request.command must be the full key, such as "net.ping", not the bare command name.
            command = commands.get(request.command);
        }
        if (command == null) {
            responder.sendError(new WrappedException(new IllegalArgumentException("Unknown command " + request.command)));
            return;
        }
        try {
            // Unknown keys are ignored and a null argument map becomes empty, leaving the new
            // instance's fields at their defaults; a conversion error is caught below and sent as
            // an error.
            Object arguments = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .convertValue(request.arguments != null ? request.arguments : Collections.emptyMap(), command.commandType);
            responder.sendResult(command.commandHandler.handle((BaseCommand) arguments));
        } catch (Exception e) {
            responder.sendError(new WrappedException(e));
        }
    }

    /**
     * Category "net" and name "ping" give "net.ping".
     */
    private static String commandKey(String category, String commandName) {
        return String.format("%s.%s", category, commandName);
    }
}
