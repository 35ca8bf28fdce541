package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Page object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Page extends GenericResponse<Page> implements Node {
  public Page(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
