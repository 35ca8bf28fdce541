/*
 * Single-method callback that is handed a CollectionQuery to act on.
 */
package storefront.response;

public interface CollectionQueryConsumer {
  void accept(CollectionQuery query);
}
