/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class ArticleConnectionQuery extends com.shopify.graphql.support.Query<ArticleConnectionQuery> {
  public ArticleConnectionQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
