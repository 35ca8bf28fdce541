package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked ItemInfoEntry objects (see
 * UnregisteredRealmProxy).
 */
public final class ItemInfoEntryRealmProxy extends UnregisteredRealmProxy {
    private ItemInfoEntryRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class ItemInfoEntryColumnInfo extends io.realm.internal.ColumnInfo {
        public ItemInfoEntryColumnInfo() {
            super(0, false);
        }
    }
}
