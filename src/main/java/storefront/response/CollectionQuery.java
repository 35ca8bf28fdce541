package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class CollectionQuery extends b.v.b.a.f_2<CollectionQuery> {
  public CollectionQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
