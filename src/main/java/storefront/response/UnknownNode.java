/*
 * Turns a JSON object that carries __typename into a Node. create reads the type name, picks the
 * matching response class and hands it the same JsonObject to parse with its own constructor. For
 * names it does not list, it falls back to UnknownNode, which keeps only id and __typename, so the
 * fallback succeeds only when no other field was returned.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A node whose type name is not mapped to a specific class; only its id and type name are read.
 */
public class UnknownNode extends com.shopify.graphql.support.AbstractResponse<UnknownNode> implements Node {
  /**
   * Any field other than id and __typename throws. For example, with __typename "Foo" and the
   * fields id and title, create reaches this constructor and title raises SchemaViolationError.
   */
  public UnknownNode(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      switch (getFieldName(field.getKey())) {
        case "id":
          responseData.put(field.getKey(), new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), field.getKey())));
          break;

        case "__typename": {
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;
        }

        default:
          throw new SchemaViolationError(this, field.getKey(), field.getValue());
      }
    }
  }

  /**
   * Builds the node class matching the response's type name.
   */
  public static Node create(com.google.gson.JsonObject fields) throws SchemaViolationError {
    // The object must contain __typename. Gson returns null for a missing member, which leads to a
    // NullPointerException here, and a non-primitive value fails the cast inside
    // getAsJsonPrimitive.
    String typeName = fields.getAsJsonPrimitive("__typename").getAsString();

    switch (typeName) {
      // The type name Collection builds Collection2. Matching is the exact, case-sensitive String
      // switch.
      case "Collection": return new Collection2(fields);

      case "Blog": return new Blog(fields);

      case "Article": return new Article(fields);

      case "MailingAddress": return new MailingAddress(fields);

      case "Order": return new Order(fields);

      case "AppliedGiftCard": return new AppliedGiftCard(fields);

      case "Checkout": return new Checkout(fields);

      case "CheckoutLineItem": return new CheckoutLineItem(fields);

      case "Model3d": return new Model3d(fields);

      case "Page": return new Page(fields);

      case "Product": return new Product(fields);

      case "ProductVariant": return new ProductVariant(fields);

      case "ShopPolicy": return new ShopPolicy(fields);

      case "Metafield": return new Metafield(fields);

      case "Payment": return new Payment(fields);

      case "Comment": return new Comment(fields);

      case "MediaImage": return new MediaImage(fields);

      case "ExternalVideo": return new ExternalVideo(fields);

      case "Video": return new Video(fields);

      case "ProductOption": return new ProductOption(fields);

      // Every type name not matched above, for example "Foo", ends up here.
      default: return new UnknownNode(fields);
    }
  }

  /**
   * A globally-unique identifier.
   */
  @Override
  public com.shopify.graphql.support.ID getId() {
    return (com.shopify.graphql.support.ID) get("id");
  }

  @Override
  public boolean unwrapsToObject(String key) {
    // False for the __typename string.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
