package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront CustomerUserError object as read from a JSON answer (its fields read as they come).
 */
public class CustomerUserError extends GenericResponse<CustomerUserError> {
  public CustomerUserError(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
