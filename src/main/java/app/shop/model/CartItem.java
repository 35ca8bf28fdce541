package app.shop.model;

import io.realm.RealmObject;

/**
 * Stored cart rows. The cart itself is kept by the application (BelritoApplication.cart); start-up only
 * empties this class with the other stored shop data, so it has no fields of its own.
 */
public class CartItem extends RealmObject {

}
