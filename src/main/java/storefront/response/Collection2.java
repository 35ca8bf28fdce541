package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A collection of products.
 */
public class Collection2 extends b.v.b.a.a_2<Collection2> implements Node {
  public Collection2() {
  }

  /**
   * A global id of the resource.
   */
  @Override
  public b.v.b.a.d_2 getId() {
    return (b.v.b.a.d_2) c("id");
  }

  /**
   * The products in the collection.
   */
  public ProductConnection getProducts() {
    return (ProductConnection) c("products");
  }

  /**
   * Builds the collection from response fields. An unlisted key throws SchemaViolationError, so no
   * field is silently dropped.
   */
  public Collection2(b.q.c.l_2 fields) throws SchemaViolationError {
    for (Map.Entry<String, b.q.c.j_2> field : fields.f()) {
      // The switch tests a value derived from the key, but every entry is stored under the raw
      // key.
      switch (d(field.getKey())) {
        case "description":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "descriptionHtml":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "handle":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "id":
          // The id string is wrapped, which is the type getId casts to.
          a.put(field.getKey(), new b.v.b.a.d_2(l(field.getValue(), field.getKey())));
          break;

        case "image":
          // Image is the only object field here with a null branch; a null image is recorded as
          // null.
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new Image(k(field.getValue(), field.getKey())));
          break;

        case "products":
          // Unlike image, products has no null branch.
          a.put(field.getKey(), new ProductConnection(k(field.getValue(), field.getKey())));
          break;

        case "title":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "updatedAt":
          // The value is stored already parsed as a date-time, not as the raw string.
          a.put(field.getKey(), DateTimeParser.parse(l(field.getValue(), field.getKey())));
          break;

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
