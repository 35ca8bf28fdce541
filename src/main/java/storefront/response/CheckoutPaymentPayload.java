/*
 * Parses a JSON result that holds an optional Checkout, an optional Payment, and lists of
 * CheckoutUserError and UserError entries, storing each under its response key in responseData. No
 * typed getters are declared, so every value is read through the inherited get. Any field name
 * outside the listed cases throws SchemaViolationError.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutPaymentPayload extends com.shopify.graphql.support.AbstractResponse<CheckoutPaymentPayload> {

  public CheckoutPaymentPayload() {
  }

  public CheckoutPaymentPayload(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      switch (getFieldName(field.getKey())) {
        case "checkout":
          // checkout and payment both accept JSON null and store a Java null for it.
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new Checkout(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "checkoutUserErrors": {
          // Error lists keep the JSON array order, and an empty array gives an empty list.
          List<CheckoutUserError> optional1 = new ArrayList<>();

          for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), field.getKey())) {
            optional1.add(new CheckoutUserError(jsonAsObject(element1, field.getKey())));
          }

          responseData.put(field.getKey(), optional1);
          break;
        }

        case "payment":
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new Payment(jsonAsObject(field.getValue(), field.getKey())));
          break;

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
    // True for a parsed Checkout or Payment, false for the error lists, the __typename string and
    // null values.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
