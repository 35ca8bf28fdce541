package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked MenuVariant objects (see
 * UnregisteredRealmProxy).
 */
public final class MenuVariantRealmProxy extends UnregisteredRealmProxy {
    private MenuVariantRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class MenuVariantColumnInfo extends io.realm.internal.ColumnInfo {
        public MenuVariantColumnInfo() {
            super(0, false);
        }
    }
}
