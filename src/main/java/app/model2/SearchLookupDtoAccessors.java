package app.model2;

/**
 * Accessors of the stored fields of {@link app.model.SearchLookupDto} (the realm's generated proxy interface).
 * None are declared here: the model reads and writes both lists through {@link SearchLookupInterface}
 * (getTags/setTags, getCategories/setCategories).
 */
public interface SearchLookupDtoAccessors {
}
