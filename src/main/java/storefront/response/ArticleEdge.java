package storefront.response;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

/**
 * The Storefront ArticleEdge object as read from a JSON answer (its fields read as they come).
 */
public class ArticleEdge extends GenericResponse<ArticleEdge> {
  public ArticleEdge(JsonObject fields) throws SchemaViolationError {
    super(fields);
  }
}
