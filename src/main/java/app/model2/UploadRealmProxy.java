package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked Upload objects (see
 * UnregisteredRealmProxy).
 */
public final class UploadRealmProxy extends UnregisteredRealmProxy {
    private UploadRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class UploadColumnInfo extends io.realm.internal.ColumnInfo {
        public UploadColumnInfo() {
            super(0, false);
        }
    }
}
