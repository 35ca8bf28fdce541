package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront UserError object as read from a JSON answer (its fields read as they come).
 */
public class UserError extends GenericResponse<UserError> {
  public UserError(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
