package app.model2;

/**
 * The calls that the realm's generated proxies make into the proxy of the linked Language objects (see
 * UnregisteredRealmProxy).
 */
public final class LanguageRealmProxy extends UnregisteredRealmProxy {
    private LanguageRealmProxy() {
    }

    /** The column keys of the class; it has none here, as its objects are not copied into rows. */
    public static class LanguageColumnInfo extends io.realm.internal.ColumnInfo {
        public LanguageColumnInfo() {
            super(0, false);
        }
    }
}
