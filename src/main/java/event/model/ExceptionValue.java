/*
 * Captures one throwable's message, simple class name, package name and stack frames for
 * serialization.
 */
package event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A single exception entry.
 */
public class ExceptionValue {
  @JsonProperty("value")
  public final String value;
  @JsonProperty("type")
  public final String type;
  @JsonProperty("module")
  public final String module;
  @JsonProperty("stacktrace")
  public final StackTrace stacktrace;

  public ExceptionValue(Throwable e) {
    Package currentPackage = e.getClass().getPackage();
    value = e.getMessage();
    type = e.getClass().getSimpleName();
    // module is null when the class reports no Package.
    module = (currentPackage != null) ? currentPackage.getName() : null;
    stacktrace = new StackTrace(e.getStackTrace());
  }
}
