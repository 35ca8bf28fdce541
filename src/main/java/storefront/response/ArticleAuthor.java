package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ArticleAuthor object as read from a JSON answer (its fields read as they come).
 */
public class ArticleAuthor extends GenericResponse<ArticleAuthor> {
  public ArticleAuthor(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
