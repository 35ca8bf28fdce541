package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerAddressDeletePayload extends b.v.b.a.a_2<CustomerAddressDeletePayload> {

  public CustomerAddressDeletePayload() {
  }

  /**
   * Builds the payload from response fields. Any key without a case below throws
   * SchemaViolationError.
   */
  public CustomerAddressDeletePayload(b.q.c.l_2 fields) throws SchemaViolationError {
    for (Map.Entry<String, b.q.c.j_2> field : fields.f()) {
      switch (d(field.getKey())) {
        // Elements are parsed in response order, and an empty array gives an empty list.
        case "customerUserErrors": {
          List<CustomerUserError> optional1 = new ArrayList<>();

          for (b.q.c.j_2 element1 : f(field.getValue(), field.getKey())) {
            optional1.add(new CustomerUserError(k(element1, field.getKey())));
          }

          a.put(field.getKey(), optional1);
          break;
        }

        case "deletedCustomerAddressId":
          // This id stays a plain string or null. Unlike id fields elsewhere, it is not wrapped.
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : l(field.getValue(), field.getKey()));
          break;

        case "userErrors": {
          List<UserError> optional1 = new ArrayList<>();

          for (b.q.c.j_2 element1 : f(field.getValue(), field.getKey())) {
            optional1.add(new UserError(k(element1, field.getKey())));
          }

          a.put(field.getKey(), optional1);
          break;
        }

        case "__typename": {
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;
        }

        default:
          throw new SchemaViolationError(this, field.getKey(), field.getValue());
      }
    }
  }
}
