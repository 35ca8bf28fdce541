package storefront.response;

/**
 * A selection of a mutation payload; it adds nothing to the support library's Query.
 */
public class PayloadQuery extends com.shopify.graphql.support.Query<PayloadQuery> {
  public PayloadQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
