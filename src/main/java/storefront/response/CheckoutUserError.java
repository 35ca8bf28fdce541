package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront CheckoutUserError object as read from a JSON answer (its fields read as they come).
 */
public class CheckoutUserError extends GenericResponse<CheckoutUserError> {
  public CheckoutUserError(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
