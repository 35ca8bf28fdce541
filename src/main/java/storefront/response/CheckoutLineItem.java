package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront CheckoutLineItem object (a node) as read from a JSON answer (its fields read as they come).
 */
public class CheckoutLineItem extends GenericResponse<CheckoutLineItem> implements Node {
  public CheckoutLineItem(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
