package app.model.events;

/**
 * Posted when a new line was added to the cart.
 */
public class UpdateCart {
}
