package storefront.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An online store blog article.
 */
public class Article extends b.v.b.a.a_2<Article> implements Node {
  public Article() {
  }

  /**
   * A global ID for the article.
   */
  @Override
  public b.v.b.a.d_2 getId() {
    return (b.v.b.a.d_2) c("id");
  }

  /**
   * The image associated with the article.
   */
  public Image getImage() {
    return (Image) c("image");
  }

  /**
   * The article's title.
   */
  public String getTitle() {
    return (String) c("title");
  }

  /**
   * Builds the article from response fields. Any key without a case below throws
   * SchemaViolationError, so a newly selected field needs a case here.
   */
  public Article(b.q.c.l_2 fields) throws SchemaViolationError {
    for (Map.Entry<String, b.q.c.j_2> field : fields.f()) {
      switch (d(field.getKey())) {
        case "author":
          // Author has no null branch, while authorV2 below may be null.
          a.put(field.getKey(), new ArticleAuthor(k(field.getValue(), field.getKey())));
          break;

        case "authorV2":
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new ArticleAuthor(k(field.getValue(), field.getKey())));
          break;

        case "blog":
          // Blog and comments both build nested objects with no null branch.
          a.put(field.getKey(), new Blog(k(field.getValue(), field.getKey())));
          break;

        case "comments":
          a.put(field.getKey(), new CommentConnection(k(field.getValue(), field.getKey())));
          break;

        case "content":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "contentHtml":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "excerpt":
          // Excerpt and excerptHtml may be null and are recorded as null.
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : l(field.getValue(), field.getKey()));
          break;

        case "excerptHtml":
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : l(field.getValue(), field.getKey()));
          break;

        case "handle":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "id":
          a.put(field.getKey(), new b.v.b.a.d_2(l(field.getValue(), field.getKey())));
          break;

        case "image":
          // A null image is recorded as null, so getImage can yield null.
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new Image(k(field.getValue(), field.getKey())));
          break;

        case "publishedAt":
          // The value is stored already parsed as a date-time, not as the raw string.
          a.put(field.getKey(), DateTimeParser.parse(l(field.getValue(), field.getKey())));
          break;

        case "seo":
          a.put(field.getKey(), field.getValue() instanceof b.q.c.k_2 ? null : new Seo(k(field.getValue(), field.getKey())));
          break;

        case "tags": {
          // Tags keep their response order, including any duplicates. An empty array gives an
          // empty list.
          List<String> optional1 = new ArrayList<>();

          for (b.q.c.j_2 element1 : f(field.getValue(), field.getKey())) {
            optional1.add(l(element1, field.getKey()));
          }

          a.put(field.getKey(), optional1);
          break;
        }

        case "title":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
          break;

        case "url":
          a.put(field.getKey(), l(field.getValue(), field.getKey()));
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
