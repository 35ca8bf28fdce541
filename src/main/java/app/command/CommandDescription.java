/*
 * Describes one command for listeners and for JSON: its name, category, a typed flag and its
 * argument entries, with each field bound to a fixed JSON key through @JsonProperty.
 */
package app.command;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Describes command and its arguments.
 */
public class CommandDescription {
    @JsonProperty("name")
    public final String name;

    @JsonProperty("category")
    public final String category;

    /**
     * CommandScanner passes false here for every command it scans.
     */
    @JsonProperty("typed")
    public final boolean typed;

    @JsonProperty("arguments")
    public final List<CommandArgument> arguments;

    public CommandDescription(@NonNull String name, @NonNull String category, boolean typed, @NonNull List<CommandArgument> arguments) {
        this.name = name;
        this.category = category;
        this.typed = typed;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through.
        this.arguments = arguments;
    }


    public static class CommandArgument {

        @JsonProperty("name")
        @NonNull
        public final String name;

        @JsonProperty("type")
        @NonNull
        public final String type;

        @JsonProperty("isRequired")
        public final boolean required;

        public CommandArgument(@NonNull String name, @NonNull String type, boolean required) {
            this.name = name;
            this.type = type;
            this.required = required;
        }


        /**
         * CommandArgument.type holds the string from getValue, not the enum itself, so JSON
         * carries "number", "string", "boolean" or "date".
         */
        public enum ArgumentType {

            NUMBER("number"),
            STRING("string"),
            BOOLEAN("boolean"),
            DATE("date");

            public String value;

            ArgumentType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
