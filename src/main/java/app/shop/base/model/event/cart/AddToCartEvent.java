package app.shop.base.model.event.cart;

/**
 * Event bus message asking the open product screen to put its product in the basket (the first
 * variant, quantity 1).
 */
public class AddToCartEvent {
}
