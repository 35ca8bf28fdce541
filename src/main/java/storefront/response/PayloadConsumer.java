/*
 * Single-method callback that is handed a PayloadQuery to act on.
 */
package storefront.response;

public interface PayloadConsumer {
  void accept(PayloadQuery payload);
}
