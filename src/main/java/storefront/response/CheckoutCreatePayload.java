/*
 * Parses a JSON result that may hold a Checkout plus two error lists, one of CheckoutUserError and
 * one of UserError entries, and stores each under its response key in responseData. Only the
 * checkout has a typed getter; the lists are stored but read through the inherited get. Unknown
 * field names throw SchemaViolationError.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutCreatePayload extends com.shopify.graphql.support.AbstractResponse<CheckoutCreatePayload> {

  public CheckoutCreatePayload() {
  }

  /**
   * The new checkout object.
   */
  public Checkout getCheckout() {
    // Returns null when checkout was JSON null in the response.
    return (Checkout) get("checkout");
  }

  public CheckoutCreatePayload(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      switch (getFieldName(field.getKey())) {
        case "checkout":
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new Checkout(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "checkoutUserErrors": {
          // Each error list is rebuilt one element at a time in JSON order. An empty array gives
          // an empty list rather than null.
          List<CheckoutUserError> optional1 = new ArrayList<>();

          for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), field.getKey())) {
            optional1.add(new CheckoutUserError(jsonAsObject(element1, field.getKey())));
          }

          responseData.put(field.getKey(), optional1);
          break;
        }

        case "userErrors": {
          List<UserError> optional1 = new ArrayList<>();

          for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), field.getKey())) {
            optional1.add(new UserError(jsonAsObject(element1, field.getKey())));
          }

          responseData.put(field.getKey(), optional1);
          break;
        }

        case "__typename": {
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;
        }

        default:
          throw new SchemaViolationError(this, field.getKey(), field.getValue());
      }
    }
  }

  @Override
  public boolean unwrapsToObject(String key) {
    // True for a parsed Checkout, false for both error lists, the __typename string and a null
    // checkout.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
