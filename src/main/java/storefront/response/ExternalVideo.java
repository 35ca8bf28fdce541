package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ExternalVideo object (a node) as read from a JSON answer (its fields read as they come).
 */
public class ExternalVideo extends GenericResponse<ExternalVideo> implements Node {
  public ExternalVideo(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
