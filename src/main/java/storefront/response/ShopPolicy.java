package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ShopPolicy object (a node) as read from a JSON answer (its fields read as they come).
 */
public class ShopPolicy extends GenericResponse<ShopPolicy> implements Node {
  public ShopPolicy(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
