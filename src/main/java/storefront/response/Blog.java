package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Blog object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Blog extends GenericResponse<Blog> implements Node {
  public Blog(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
