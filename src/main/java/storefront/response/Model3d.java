package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront Model3d object (a node) as read from a JSON answer (its fields read as they come).
 */
public class Model3d extends GenericResponse<Model3d> implements Node {
  public Model3d(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
