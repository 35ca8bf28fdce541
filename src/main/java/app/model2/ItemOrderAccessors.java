package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ItemOrder} (the realm's generated proxy interface).
 */
public interface ItemOrderAccessors {
    int p0();
    void a4(int position);
}
