package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class CheckoutPaymentPayloadQuery extends b.v.b.a.f_2<CheckoutPaymentPayloadQuery> {
  public CheckoutPaymentPayloadQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
