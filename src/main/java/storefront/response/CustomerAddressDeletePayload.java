/*
 * Parses a JSON result that holds two error lists, one of CustomerUserError and one of UserError
 * entries, and an optional deleted address id. That id is kept as a plain string, not as an ID.
 * Values go into responseData under their response keys and are read through the inherited get,
 * since no typed getters are declared. Unknown field names throw SchemaViolationError.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerAddressDeletePayload extends com.shopify.graphql.support.AbstractResponse<CustomerAddressDeletePayload> {

  public CustomerAddressDeletePayload() {
  }

  public CustomerAddressDeletePayload(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      switch (getFieldName(field.getKey())) {
        case "customerUserErrors": {
          // Each error list keeps the JSON order, and an empty array gives an empty list.
          List<CustomerUserError> optional1 = new ArrayList<>();

          for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), field.getKey())) {
            optional1.add(new CustomerUserError(jsonAsObject(element1, field.getKey())));
          }

          responseData.put(field.getKey(), optional1);
          break;
        }

        case "deletedCustomerAddressId":
          // JSON null is stored as a Java null; any other value must convert through jsonAsString.
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), field.getKey()));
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
    // No field parsed here holds a single nested object, so this returns false for every key the
    // constructor stores.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
