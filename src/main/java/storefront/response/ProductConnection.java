package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ProductConnection object as read from a JSON answer (its fields read as they come).
 */
public class ProductConnection extends GenericResponse<ProductConnection> {
  public ProductConnection(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
