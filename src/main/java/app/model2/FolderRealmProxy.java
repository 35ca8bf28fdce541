package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked Folder objects (see
 * UnregisteredRealmProxy).
 */
public final class FolderRealmProxy extends UnregisteredRealmProxy {
    private FolderRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class FolderColumnInfo extends io.realm.internal.ColumnInfo {
        public FolderColumnInfo() {
            super(0, false);
        }
    }
}
