// Stand-in for io.realm.internal.UncheckedRow (Realm Java's library is Android-native only; this replaces its
// native core): the row of one object key in a Table.
package io.realm.internal;

import java.util.Date;

public class UncheckedRow implements Row {
    private final Table table;
    /** The object key. */
    public final long c;

    public UncheckedRow(NativeContext context, Table table, long objectKey) {
        this.table = table;
        this.c = objectKey;
    }

    @Override
    public long getObjectKey() {
        return c;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public String getString(long columnKey) {
        return (String) table.getCell(c, columnKey);
    }

    @Override
    public long getLong(long columnKey) {
        Object value = table.getCell(c, columnKey);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return Boolean.TRUE.equals(table.getCell(c, columnKey));
    }

    @Override
    public Date getDate(long columnKey) {
        return (Date) table.getCell(c, columnKey);
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = table.getCell(c, columnKey);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public double getDouble(long columnKey) {
        Object value = table.getCell(c, columnKey);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @Override
    public long getLink(long columnKey) {
        Object value = table.getCell(c, columnKey);
        return value == null ? -1 : (Long) value;
    }

    @Override
    public OsList getModelList(long columnKey) {
        return table.getList(c, columnKey);
    }

    @Override
    public boolean isNull(long columnKey) {
        return table.getCell(c, columnKey) == null;
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return table.getCell(c, columnKey) == null;
    }

    @Override
    public void setString(long columnKey, String value) {
        table.setCell(c, columnKey, value);
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.setCell(c, columnKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.setCell(c, columnKey, value);
    }

    @Override
    public void setDate(long columnKey, Date value) {
        table.setCell(c, columnKey, value);
    }

    @Override
    public void setFloat(long columnKey, float value) {
        table.setCell(c, columnKey, value);
    }

    @Override
    public void setDouble(long columnKey, double value) {
        table.setCell(c, columnKey, value);
    }

    @Override
    public void setLink(long columnKey, long objectKey) {
        table.setCell(c, columnKey, objectKey);
    }

    @Override
    public void setNull(long columnKey) {
        table.setCell(c, columnKey, null);
    }

    @Override
    public void nullifyLink(long columnKey) {
        table.setCell(c, columnKey, null);
    }
}
