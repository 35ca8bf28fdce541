package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Comment object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Comment extends GenericResponse<Comment> implements Node {
  public Comment(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
