package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront MailingAddress object (a node) as read from a JSON answer (its fields read as they come).
 */
public class MailingAddress extends GenericResponse<MailingAddress> implements Node {
  public MailingAddress(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
