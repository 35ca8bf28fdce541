/*
 * Holds one stack frame as Jackson-serialized fields; StackTrace fills module with the frame's
 * fully qualified class name and lineno with the raw line number, which may be negative when
 * unknown.
 */
package event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StackFrame {
  @JsonProperty("module")
  public final String module;
  @JsonProperty("function")
  public final String function;
  @JsonProperty("filename")
  public final String filename;
  @JsonProperty("lineno")
  public final Integer lineno;

  public StackFrame(String module, String function, String filename, Integer lineno) {
    this.module = module;
    this.function = function;
    this.filename = filename;
    this.lineno = lineno;
  }
}
