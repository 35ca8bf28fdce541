package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Payment object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Payment extends GenericResponse<Payment> implements Node {
  public Payment(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
