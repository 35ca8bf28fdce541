// Stand-in for io.realm.internal.Row (Realm Java's library is Android-native only; this replaces its native core):
// a stored object's row: its column values by column key.
package io.realm.internal;

import java.util.Date;

public interface Row {
    long getObjectKey();

    Table getTable();

    String getString(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    Date getDate(long columnKey);

    float getFloat(long columnKey);

    double getDouble(long columnKey);

    /** The object key that the link column points at, -1 when it is null. */
    long getLink(long columnKey);

    OsList getModelList(long columnKey);

    boolean isNull(long columnKey);

    boolean isNullLink(long columnKey);

    void setString(long columnKey, String value);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setDate(long columnKey, Date value);

    void setFloat(long columnKey, float value);

    void setDouble(long columnKey, double value);

    void setLink(long columnKey, long objectKey);

    void setNull(long columnKey);

    void nullifyLink(long columnKey);
}
