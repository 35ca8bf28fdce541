package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked TagRecord objects (see
 * UnregisteredRealmProxy).
 */
public final class TagRecordRealmProxy extends UnregisteredRealmProxy {
    private TagRecordRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class TagRecordColumnInfo extends io.realm.internal.ColumnInfo {
        public TagRecordColumnInfo() {
            super(0, false);
        }
    }
}
