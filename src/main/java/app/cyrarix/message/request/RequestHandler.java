package app.cyrarix.message.request;

import app.cyrarix.common.commands.CommandHandler;

/**
 * Handles an inbound request of any type.
 */
@SuppressWarnings("rawtypes")
public interface RequestHandler extends CommandHandler {
}
