package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked LabelEntry objects (see
 * UnregisteredRealmProxy).
 */
public final class LabelEntryRealmProxy extends UnregisteredRealmProxy {
    private LabelEntryRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class LabelEntryColumnInfo extends io.realm.internal.ColumnInfo {
        public LabelEntryColumnInfo() {
            super(0, false);
        }
    }
}
