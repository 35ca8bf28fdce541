package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class ProductQuery extends b.v.b.a.f_2<ProductQuery> {
  public ProductQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
