/*
 * Typed query builder that passes the caller's StringBuilder to the base Query.
 */
package storefront.response;

public class CheckoutPaymentPayloadQuery extends com.shopify.graphql.support.Query<CheckoutPaymentPayloadQuery> {
  public CheckoutPaymentPayloadQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
