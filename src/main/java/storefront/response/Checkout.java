package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Checkout object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Checkout extends GenericResponse<Checkout> implements Node {
  public Checkout(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
