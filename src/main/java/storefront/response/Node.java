package storefront.response;

import com.shopify.graphql.support.ID;

/**
 * A Storefront object with a global id (the classes of this package implement it).
 */
public interface Node {
  ID getId();
}
