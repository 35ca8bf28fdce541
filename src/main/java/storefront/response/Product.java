package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Product object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Product extends GenericResponse<Product> implements Node {
  public Product(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
