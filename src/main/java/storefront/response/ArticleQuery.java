/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class ArticleQuery extends com.shopify.graphql.support.Query<ArticleQuery> {
  public ArticleQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
