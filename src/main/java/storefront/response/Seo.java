package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Seo object as read from a JSON answer (its fields read as they come).
 */
public class Seo extends GenericResponse<Seo> {
  public Seo(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
