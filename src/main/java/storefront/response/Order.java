package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Order object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Order extends GenericResponse<Order> implements Node {
  public Order(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
