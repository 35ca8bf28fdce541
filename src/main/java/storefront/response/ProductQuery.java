/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class ProductQuery extends com.shopify.graphql.support.Query<ProductQuery> {
  public ProductQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
