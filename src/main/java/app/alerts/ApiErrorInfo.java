package app.alerts;

import app.shop.util.ProductListCallback;

/**
 * The product-page callback of the category screen under the name that screen uses: it is a
 * ProductListCallback (a null product list means the request failed).
 */
public interface ApiErrorInfo extends ProductListCallback {
}
