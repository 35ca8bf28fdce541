package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront CommentConnection object as read from a JSON answer (its fields read as they come).
 */
public class CommentConnection extends GenericResponse<CommentConnection> {
  public CommentConnection(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
