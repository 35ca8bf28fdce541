package app.model.events;

/**
 * Posted when a product with several variants is added to the cart: the variant must be chosen first.
 */
public class ChooseVariant {

    public final String productId;
    public final int quantity;
    public final String[] extraProperties;

    public ChooseVariant(String productId, int quantity, String[] extraProperties) {
        this.productId = productId;
        this.quantity = quantity;
        this.extraProperties = extraProperties;
    }
}
