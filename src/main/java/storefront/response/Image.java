package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Image object as read from a JSON answer (its fields read as they come).
 */
public class Image extends GenericResponse<Image> {
  public Image(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
