package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront MediaImage object (a node) as read from a JSON answer (its fields read as they come).
 */
public class MediaImage extends GenericResponse<MediaImage> implements Node {
  public MediaImage(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
