/*
 * Converts a throwable and its causes into a read-only list of ExceptionValue entries, outermost
 * first.
 */
package event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ExceptionInterface {
  @JsonProperty("values")
  public final List<ExceptionValue> values;

  public ExceptionInterface(Throwable e) {
    List<ExceptionValue> tmpValues = new ArrayList<ExceptionValue>();
    HashSet<Throwable> throwables = new HashSet<Throwable>();
    // The set ends the walk at a repeated throwable, so a cycle A caused by B caused by A yields
    // only A and B.
    while (e != null && throwables.add(e)) {
      tmpValues.add(new ExceptionValue(e));
      e = e.getCause();
    }
    values = Collections.unmodifiableList(new ArrayList<ExceptionValue>(tmpValues));
  }
}
