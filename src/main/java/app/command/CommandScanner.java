/*
 * Turns a command class into a RegisteredCommand. The class's @Command annotation gives the name
 * and category, and each of its own fields marked @Argument becomes one argument entry named after
 * the field. The field's Java type picks one of the ArgumentType strings, and a type outside the
 * supported set stops the scan with IllegalArgumentException. The description is built with typed
 * set to false and returned with the class and handler, ready for MonitorHub to store.
 */
package app.command;

import com.cyrarix.sdk.monitors.commands.annotations.Argument;
import com.cyrarix.sdk.monitors.commands.annotations.Command;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Scans custom commands for annotation.
 * Transforms an annotated {@link BaseCommand} to a {@link RegisteredCommand}.
 */
public class CommandScanner {
    /**
     * Scans command. Command should be annotated with {@link Command} annotation.
     *
     * @param commandType    command to scan
     * @param commandHandler handler for command
     * @param <R>            result type
     * @param <T>            command type to scan
     * @return {@link RegisteredCommand} as result of scan
     */
    public <R, T extends BaseCommand<R>> RegisteredCommand<R, T> scan(Class<T> commandType, CommandHandler<R, T> commandHandler) {
        final Command annotation = commandType.getAnnotation(Command.class);

        // A class without @Command has no name or category to key it by, so the scan fails here
        // before any field is read.
        if (annotation == null) {
            throw new IllegalArgumentException("BaseCommand should be annotated with @Command annotation");
        }

        final String name = annotation.value();
        final String category = annotation.category();

        List<CommandDescription.CommandArgument> arguments = new ArrayList<>();
        // getDeclaredFields skips inherited fields and gives no set order, so superclass arguments
        // are not listed and argument order is not guaranteed.
        for (Field field: commandType.getDeclaredFields()) {
            for (Annotation fieldAnnotation: field.getDeclaredAnnotations()) {
                if (fieldAnnotation instanceof Argument) {
                    Argument argumentAnnotation = (Argument) fieldAnnotation;
                    final String argName = field.getName();

                    final Class<?> argType = field.getType();

                    final CommandDescription.CommandArgument.ArgumentType argumentType;

                    // Boxed and primitive int, float and double, plus Number, map to NUMBER;
                    // String, boolean or Boolean, and Date map to their own kinds. A field
                    // declared as int count yields an entry "count" of type "number", while a long
                    // field falls through to the error branch.
                    if (argType.equals(String.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.STRING;
                    } else if (argType.equals(Integer.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Integer.TYPE)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Float.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Float.TYPE)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Double.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Double.TYPE)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Boolean.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.BOOLEAN;
                    } else if (argType.equals(Boolean.TYPE)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.BOOLEAN;
                    } else if (argType.equals(Number.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.NUMBER;
                    } else if (argType.equals(Date.class)) {
                        argumentType = CommandDescription.CommandArgument.ArgumentType.DATE;
                    } else {
                        // The exception leaves scan, so MonitorHub.register stores nothing and
                        // notifies no listener for this class.
                        throw new IllegalArgumentException(String.format("Unsupported type: %s", argType));
                    }

                    final boolean required = argumentAnnotation.isRequired();

                    // The Java field name becomes the published argument name, so renaming a field
                    // changes what the description announces.
                    arguments.add(new CommandDescription.CommandArgument(argName, argumentType.getValue(), required));
                }
            }
        }

        final CommandDescription description = new CommandDescription(name, category, false, arguments);

        return new RegisteredCommand<>(description, commandType, commandHandler);
    }
}
