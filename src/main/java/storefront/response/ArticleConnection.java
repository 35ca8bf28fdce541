/*
 * Parses one page of an article list from JSON. edges becomes a list of ArticleEdge objects built
 * one element at a time, pageInfo becomes a nested PageInfo, and __typename stays a string. Values
 * are stored in responseData under their response keys, and any other field name throws
 * SchemaViolationError.
 */
package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page of articles: its edges and page info.
 */
public class ArticleConnection extends com.shopify.graphql.support.AbstractResponse<ArticleConnection> {

  public ArticleConnection() {
  }

  public ArticleConnection(com.google.gson.JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
      switch (getFieldName(field.getKey())) {
        case "edges": {
          // An empty edges array gives an empty list. The list keeps the JSON order, and neither
          // the array nor its elements are checked for JSON null.
          List<ArticleEdge> optional1 = new ArrayList<>();

          for (com.google.gson.JsonElement element1 : jsonAsArray(field.getValue(), field.getKey())) {
            optional1.add(new ArticleEdge(jsonAsObject(element1, field.getKey())));
          }

          responseData.put(field.getKey(), optional1);
          break;
        }

        case "pageInfo":
          responseData.put(field.getKey(), new PageInfo(jsonAsObject(field.getValue(), field.getKey())));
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
    // True for the stored PageInfo, false for the edges list and the __typename string.
    return get(key) instanceof com.shopify.graphql.support.AbstractResponse;
  }
}
