package app.model2;

/**
 * One string property, val; DownloadListProxy's setter stores null through setNull.
 */
public interface RealmStringAccessors {

    String getVal();

    void setVal(String val);
}
