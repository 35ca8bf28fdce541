package app.shop.base;

/**
 * Dimensions; the ids are those of the app's R.
 */
public final class DimenRes {
    public static final int base_add_to_cart_height = com.belrito.R.dimen.base_add_to_cart_height;
}
