package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class VariantQuery extends b.v.b.a.f_2<VariantQuery> {
  public VariantQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
