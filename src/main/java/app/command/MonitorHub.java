package app.command;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds registered commands and notifies listeners about each registration.
 */
final public class MonitorHub {
    public final CommandScanner scanner;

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

    /**
     * Scanning, storing and notifying all run under the hub's lock, so listeners see registrations
     * in the order they enter the map. A scan failure throws before anything is stored. A second
     * command with the same key replaces the first, and listeners are notified again.
     */
    public <R, T extends BaseCommand<R>> void register(Class<T> commandType, CommandHandler<R, T> commandHandler) {
        synchronized (this) {
            final RegisteredCommand registeredCommand = scanner.scan(commandType, commandHandler);

            String commandCategory = registeredCommand.description.category;
            String commandName = registeredCommand.description.name;

            String commandKey = commandKey(commandCategory, commandName);

            commands.put(commandKey, registeredCommand);

            for (CommandListener listener: listeners) {
                listener.onCommandRegistered(registeredCommand.description);
            }
        }
    }


    /**
     * For example, category "db" and name "clear" give the key "db.clear".
     */
    private static String commandKey(String category, String commandName) {
        return String.format("%s.%s", category, commandName);
    }
}
