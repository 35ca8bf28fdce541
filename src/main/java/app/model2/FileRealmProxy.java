package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked File objects (see
 * UnregisteredRealmProxy).
 */
public final class FileRealmProxy extends UnregisteredRealmProxy {
    private FileRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class FileColumnInfo extends io.realm.internal.ColumnInfo {
        public FileColumnInfo() {
            super(0, false);
        }
    }
}
