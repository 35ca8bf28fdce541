package app.command;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * The server asks to run the registered command "category.name" with these arguments (by field
 * name); answered with the command's result.
 */
@Request("commands.run")
public class CommandRequest implements AnsRequest<Object> {
    @JsonProperty("command")
    public String command;

    @JsonProperty("arguments")
    public Map<String, Object> arguments;
}
