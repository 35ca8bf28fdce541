package app.command;

/**
 * Handles a command and provides its result.
 *
 * @param <R> result type. For example, Void, String, etc.
 * @param <T> command for which handler will be called.
 */
public interface CommandHandler<R, T extends BaseCommand<R>> {
    /**
     * Runs the command; the result is the answer to the server's request.
     */
    R handle(T command) throws Exception;
}
