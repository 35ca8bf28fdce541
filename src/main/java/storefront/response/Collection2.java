/*
 * Parses a product collection from JSON into responseData. Text fields stay strings, id becomes an
 * ID, image becomes an Image or null, products becomes a nested ProductConnection, and updatedAt
 * goes through DateTimeParser.parse. UnknownNode.create builds this class when the type name is
 * Collection. The getters cast stored values back out, and unknown field names throw
 * SchemaViolationError.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * A collection of products.
 */
public class Collection2 extends com.shopify.graphql.support.AbstractResponse<Collection2> implements Node {
  public Collection2() {
  }

  /**
   * A global id of the resource.
   */
  @Override
  public com.shopify.graphql.support.ID getId() {
    // Returns the ID that the constructor built from the id string.
    return (com.shopify.graphql.support.ID) get("id");
  }

  /**
   * The products in the collection.
   */
  public ProductConnection getProducts() {
    // Returns the ProductConnection built from the nested products object.
    return (ProductConnection) get("products");
  }

  public Collection2(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      switch (getFieldName(field.getKey())) {
        case "description":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "descriptionHtml":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "handle":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "id":
          responseData.put(field.getKey(), new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), field.getKey())));
          break;

        case "image":
          // Only image among these fields turns JSON null into a stored null.
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new Image(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "products":
          // products has no JSON null check, so a null value goes to jsonAsObject instead of being
          // stored as null.
          responseData.put(field.getKey(), new ProductConnection(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "title":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "updatedAt":
          // Stores whatever DateTimeParser.parse returns for the timestamp string.
          responseData.put(field.getKey(), DateTimeParser.parse(jsonAsString(field.getValue(), field.getKey())));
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

  @Override
  public boolean unwrapsToObject(String key) {
    // True for the stored Image and ProductConnection, false for the string fields and for a null
    // image.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
