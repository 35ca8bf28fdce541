/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class CustomerAddressDeleteQuery extends com.shopify.graphql.support.Query<CustomerAddressDeleteQuery> {
  public CustomerAddressDeleteQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
