package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked Item objects (see
 * UnregisteredRealmProxy).
 */
public final class ItemRealmProxy extends UnregisteredRealmProxy {
    private ItemRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class ItemColumnInfo extends io.realm.internal.ColumnInfo {
        public ItemColumnInfo() {
            super(0, false);
        }
    }
}
