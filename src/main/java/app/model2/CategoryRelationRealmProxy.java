package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked CategoryRelation objects (see
 * UnregisteredRealmProxy).
 */
public final class CategoryRelationRealmProxy extends UnregisteredRealmProxy {
    private CategoryRelationRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class CategoryRelationColumnInfo extends io.realm.internal.ColumnInfo {
        public CategoryRelationColumnInfo() {
            super(0, false);
        }
    }
}
