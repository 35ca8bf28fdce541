package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ItemOrder} (the realm's generated proxy interface).
 */
public interface ItemOrderAccessors {
    int getPosition();
    void setPosition(int position);
}
