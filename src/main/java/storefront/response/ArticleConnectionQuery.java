package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class ArticleConnectionQuery extends b.v.b.a.f_2<ArticleConnectionQuery> {
  public ArticleConnectionQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
