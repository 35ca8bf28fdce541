package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutCreatePayload extends b.v.b.a.a_2<CheckoutCreatePayload> {

  public CheckoutCreatePayload() {
  }

  /**
   * The new checkout object.
   */
  public Checkout getCheckout() {
    return (Checkout) c("checkout");
  }

  /**
   * Builds the payload from response fields. Any key without a case below throws
   * SchemaViolationError.
   */
  public CheckoutCreatePayload(b.q.c.l_2 fields) throws SchemaViolationError {
    for (Map.Entry<String, b.q.c.j_2> field : fields.f()) {
      switch (d(field.getKey())) {
        case "checkout":
          // A null checkout is recorded as null, so callers of getCheckout must handle null.
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new Checkout(k(field.getValue(), field.getKey())));
          break;

        // Both error lists are parsed independently, in response order. An empty array gives an
        // empty list.
        case "checkoutUserErrors": {
          List<CheckoutUserError> optional1 = new ArrayList<>();

          for (b.q.c.j_2 element1 : f(field.getValue(), field.getKey())) {
            optional1.add(new CheckoutUserError(k(element1, field.getKey())));
          }

          a.put(field.getKey(), optional1);
          break;
        }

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
