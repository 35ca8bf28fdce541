/*
 * Holds debug-image metadata for an event: a one-element list whose image is created with type
 * proguard and the uuid given to its constructor.
 */
package event.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class DebugMeta {
  @JsonProperty("images")
  public final List<DebugImage> images;

  static public class DebugImage {
    @JsonProperty("type")
    public String type;
    @JsonProperty("uuid")
    public String uuid;

    public DebugImage(String uuid) {
      this.type = "proguard";
      this.uuid = uuid;
    }
  }

  public DebugMeta(DebugImage debugImage) {
    images = Collections.singletonList(debugImage);
  }
}
