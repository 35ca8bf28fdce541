package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class CustomerAddressDeleteQuery extends b.v.b.a.f_2<CustomerAddressDeleteQuery> {
  public CustomerAddressDeleteQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
