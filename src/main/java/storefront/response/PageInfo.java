package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront PageInfo object as read from a JSON answer (its fields read as they come).
 */
public class PageInfo extends GenericResponse<PageInfo> {
  public PageInfo(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
