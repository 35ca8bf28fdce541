/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class VariantQuery extends com.shopify.graphql.support.Query<VariantQuery> {
  public VariantQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
