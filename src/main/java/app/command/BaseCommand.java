package app.command;

/**
 * Base class for custom commands.
 *
 * @param <R> result type. For example, Void, String, etc.
 */
public class BaseCommand<R> {
}
