/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class CollectionQuery extends com.shopify.graphql.support.Query<CollectionQuery> {
  public CollectionQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
