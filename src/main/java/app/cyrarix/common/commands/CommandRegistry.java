package app.cyrarix.common.commands;

/**
 * Where monitors register their request handlers.
 */
public interface CommandRegistry {
}
