package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ProductOption object (a node) as read from a JSON answer (its fields read as they come).
 */
public class ProductOption extends GenericResponse<ProductOption> implements Node {
  public ProductOption(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
