/*
 * Holds what CommandScanner produces for one command: the description shown to listeners, the
 * class that MonitorHub converts request arguments into, and the handler that runs the resulting
 * instance.
 */
package app.command;

import androidx.annotation.NonNull;

/**
 * Holder for annotated command.
 *
 * @param <R> command result type
 * @param <T> command
 */
public class RegisteredCommand<R, T extends BaseCommand<R>> {
    @NonNull
    public final CommandDescription description;
    @NonNull
    public final Class<T> commandType;
    @NonNull
    public final CommandHandler<R, T> commandHandler;

    public RegisteredCommand(@NonNull CommandDescription description, @NonNull Class<T> commandType, @NonNull CommandHandler<R, T> commandHandler) {
        this.description = description;
        this.commandType = commandType;
        this.commandHandler = commandHandler;
    }
}
