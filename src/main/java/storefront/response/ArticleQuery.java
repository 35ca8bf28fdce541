package storefront.response;

/**
 * Adds nothing beyond the superclass; the builder is handed up unchanged.
 */
public class ArticleQuery extends b.v.b.a.f_2<ArticleQuery> {
  public ArticleQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
