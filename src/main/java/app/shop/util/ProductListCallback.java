package app.shop.util;

import io.realm.RealmList;

/**
 * Receives one page of products: the saved products (null when the request failed), the cursor of
 * the last edge, the number of products, and the page-info flags hasPreviousPage and hasNextPage.
 */
public interface ProductListCallback {
    void onResult(RealmList products, String cursor, Integer count, Boolean hasPreviousPage, Boolean hasNextPage);
}
