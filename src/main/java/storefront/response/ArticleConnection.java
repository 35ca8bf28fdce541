package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page of articles: its edges and page info.
 */
public class ArticleConnection extends b.v.b.a.a_2<ArticleConnection> {

  public ArticleConnection() {
  }

  /**
   * Builds one page of articles. Any key without a case below throws SchemaViolationError.
   */
  public ArticleConnection(b.q.c.l_2 fields) throws SchemaViolationError {
    for (Map.Entry<String, b.q.c.j_2> field : fields.f()) {
      switch (d(field.getKey())) {
        case "edges": {
          // Edges keep response order, and a bad edge aborts the whole page.
          List<ArticleEdge> optional1 = new ArrayList<>();

          for (b.q.c.j_2 element1 : f(field.getValue(), field.getKey())) {
            optional1.add(new ArticleEdge(k(element1, field.getKey())));
          }

          a.put(field.getKey(), optional1);
          break;
        }

        case "pageInfo":
          // PageInfo has no null branch.
          a.put(field.getKey(), new PageInfo(k(field.getValue(), field.getKey())));
          break;

        case "__typename": {
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;
        }

        default:
          throw new SchemaViolationError(this, field.getKey(), field.getValue());
      }
    }
  }
}
