package b.v.a;

import com.shopify.graphql.support.Node;

/**
 * A stand-in for the buy SDK's Storefront Node interface (p6 is the name the app's code uses for
 * it): an object with a global id.
 */
public interface p6 extends Node {
}
