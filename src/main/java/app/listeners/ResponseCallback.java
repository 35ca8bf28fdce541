package app.listeners;

import app.shop.util.ProductListCallback;
import app.model.SortSelection;

/**
 * Asks for a page of products: the page number, the cursor to continue after, the sort selection and
 * the callback that gets the page.
 */
public interface ResponseCallback {
    void onResult(int page, String cursor, SortSelection sortSelection, ProductListCallback callback);
}
