package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutPaymentPayload extends b.v.b.a.a_2<CheckoutPaymentPayload> {

  public CheckoutPaymentPayload() {
  }

  /**
   * Builds the payload from response fields. Any key without a case below throws
   * SchemaViolationError, so each field selected for this payload needs its own case here.
   */
  public CheckoutPaymentPayload(b.q.c.l_2 fields) throws SchemaViolationError {
    for (Map.Entry<String, b.q.c.j_2> field : fields.f()) {
      switch (d(field.getKey())) {
        case "checkout":
          // A null checkout is recorded as an explicit null entry rather than skipped.
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new Checkout(k(field.getValue(), field.getKey())));
          break;

        // Elements are parsed in response order, and an empty array gives an empty list. One bad
        // element aborts the whole payload.
        case "checkoutUserErrors": {
          List<CheckoutUserError> optional1 = new ArrayList<>();

          for (b.q.c.j_2 element1 : f(field.getValue(), field.getKey())) {
            optional1.add(new CheckoutUserError(k(element1, field.getKey())));
          }

          a.put(field.getKey(), optional1);
          break;
        }

        // Payment has the same null branch as checkout.
        case "payment":
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new Payment(k(field.getValue(), field.getKey())));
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
