package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront AppliedGiftCard object (a node) as read from a JSON answer (its fields read as they come).
 */
public class AppliedGiftCard extends GenericResponse<AppliedGiftCard> implements Node {
  public AppliedGiftCard(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
