package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.ItemKey} (the realm's generated proxy interface).
 */
public interface CategoryShortModel {
    String getId();
    void setId(String id);
    void setName(String name);
    String getName();
}
