/*
 * Carries one error report as public fields that Jackson serializes under the annotated keys;
 * EventBuilder.buildEvent supplies every field through the constructor, which only assigns its
 * arguments without validating or copying them.
 */
package event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class ErrorEvent {

  @JsonProperty("event_id")
  public String eventId;
  @JsonProperty("message")
  public String message;
  @JsonProperty("timestamp")
  public String timestamp;
  @JsonProperty("level")
  public String level;
  /**
   * Maps a context name (os, device or app in buildEvent) to its key/value details; values may be
   * null when a probe failed.
   */
  @JsonProperty("contexts")
  public Map<String, Map<String, Object>> contexts;
  @JsonProperty("sentry.interfaces.Exception")
  public ExceptionInterface exception;
  @JsonProperty("sentry.interfaces.DebugMeta")
  public DebugMeta debugMeta;

  public ErrorEvent(
      String eventId,
      String message,
      String timestamp,
      String level,
      Map<String, Map<String, Object>> contexts,
      ExceptionInterface exception,
      DebugMeta debugMeta
  ) {
    this.eventId = eventId;
    this.message = message;
    this.timestamp = timestamp;
    this.level = level;
    this.contexts = contexts;
    this.exception = exception;
    this.debugMeta = debugMeta;
  }
}
