package app.model2;

/**
 * One string property, val; DownloadListProxy's setter stores null through setNull.
 */
public interface RealmStringAccessors {

    /** Stored by the realm's generated DownloadListProxy only. */
    default String getVal() {
        throw new UnsupportedOperationException("getVal is not a stored field of this class");
    }

    /** Stored by the realm's generated DownloadListProxy only. */
    default void setVal(String val) {
        throw new UnsupportedOperationException("setVal is not a stored field of this class");
    }
}
