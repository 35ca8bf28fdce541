package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Video object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Video extends GenericResponse<Video> implements Node {
  public Video(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
