/*
 * Copies stack trace elements into StackFrame objects in the same order, top of the stack first as
 * Throwable.getStackTrace returns them.
 */
package event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class StackTrace {
  @JsonProperty("frames")
  public final List<StackFrame> frames;

  public StackTrace(StackTraceElement[] traces) {
    ArrayList<StackFrame> frameList = new ArrayList<StackFrame>();
    // An empty array gives an empty frame list.
    for (StackTraceElement trace : traces) {
      frameList.add(new StackFrame(trace.getClassName(), trace.getMethodName(),
          trace.getFileName(), trace.getLineNumber()));
    }
    frames = frameList;
  }
}
