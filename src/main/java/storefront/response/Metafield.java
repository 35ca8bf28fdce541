package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Metafield object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Metafield extends GenericResponse<Metafield> implements Node {
  public Metafield(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
