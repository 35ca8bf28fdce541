package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked IdentifiedEntry objects (see
 * UnregisteredRealmProxy).
 */
public final class IdentifiedEntryRealmProxy extends UnregisteredRealmProxy {
    private IdentifiedEntryRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class IdentifiedEntryColumnInfo extends io.realm.internal.ColumnInfo {
        public IdentifiedEntryColumnInfo() {
            super(0, false);
        }
    }
}
