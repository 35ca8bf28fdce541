package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ProductVariant object (a node) as read from a JSON answer (its fields read as they come).
 */
public class ProductVariant extends GenericResponse<ProductVariant> implements Node {
  public ProductVariant(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
