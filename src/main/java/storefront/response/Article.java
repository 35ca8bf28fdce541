/*
 * Holds one blog article parsed from a GraphQL JSON object, keeping each field in the inherited
 * responseData map under its response key. The JSON constructor walks every entry and chooses a
 * conversion by field name, building nested objects such as ArticleAuthor, Blog,
 * CommentConnection, Image and Seo. The getters cast values back out of the map through get. An
 * entry whose name is not listed stops construction with SchemaViolationError. unwrapsToObject
 * tells the base class which stored values are nested response objects.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An online store blog article.
 */
public class Article extends com.shopify.graphql.support.AbstractResponse<Article> implements Node {
  /**
   * Creates an article that holds no fields read from JSON.
   */
  public Article() {
  }

  /**
   * A global ID for the article.
   */
  @Override
  public com.shopify.graphql.support.ID getId() {
    return (com.shopify.graphql.support.ID) get("id");
  }

  /**
   * The image associated with the article.
   */
  public Image getImage() {
    // Returns null when the response carried image as JSON null, because the constructor stores
    // null in that case.
    return (Image) get("image");
  }

  /**
   * The article's title.
   */
  public String getTitle() {
    return (String) get("title");
  }

  /**
   * Entries are handled in the order the JsonObject yields them. A failing entry ends the loop and
   * the constructor throws, so no partly built article reaches the caller.
   */
  public Article(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      // The switch tests the name that getFieldName derives, but each value is stored under the
      // untouched key, so get must be called with the response key.
      switch (getFieldName(field.getKey())) {
        case "author":
          responseData.put(field.getKey(), new ArticleAuthor(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "authorV2":
          // authorV2, excerpt, excerptHtml, image and seo store a Java null for JSON null. Fields
          // without this check, such as author and blog, pass a JSON null straight to
          // jsonAsObject.
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new ArticleAuthor(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "blog":
          responseData.put(field.getKey(), new Blog(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "comments":
          responseData.put(field.getKey(), new CommentConnection(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "content":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "contentHtml":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "excerpt":
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), field.getKey()));
          break;

        case "excerptHtml":
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : jsonAsString(field.getValue(), field.getKey()));
          break;

        case "handle":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "id":
          responseData.put(field.getKey(), new com.shopify.graphql.support.ID(jsonAsString(field.getValue(), field.getKey())));
          break;

        case "image":
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new Image(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "publishedAt":
          // The timestamp string is stored as whatever DateTimeParser.parse returns, not as the
          // raw text.
          responseData.put(field.getKey(), DateTimeParser.parse(jsonAsString(field.getValue(), field.getKey())));
          break;

        case "seo":
          responseData.put(field.getKey(), field.getValue() instanceof com.google.gson.JsonNull ? null : new Seo(jsonAsObject(field.getValue(), field.getKey())));
          break;

        case "tags": {
          // An empty JSON array gives an empty list. Each element goes through jsonAsString and is
          // reported under the tags key.
          List<String> optional1 = new ArrayList<>();

          for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), field.getKey())) {
            optional1.add(jsonAsString(element1, field.getKey()));
          }

          responseData.put(field.getKey(), optional1);
          break;
        }

        case "title":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "url":
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;

        case "__typename": {
          responseData.put(field.getKey(), jsonAsString(field.getValue(), field.getKey()));
          break;
        }

        default:
          // Any field name not listed above, for example "foo", raises SchemaViolationError with
          // this object, the key and the value.
          throw new SchemaViolationError(this, field.getKey(), field.getValue());
      }
    }
  }

  @Override
  public boolean unwrapsToObject(String key) {
    // True only for nested response objects. After parsing, it is true for "image" when an Image
    // was built, but false for "tags" (a List), "title" (a String) and any key whose stored value
    // is null.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
