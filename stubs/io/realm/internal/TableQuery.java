// Stand-in for io.realm.internal.TableQuery (Realm Java's library is Android-native only): conditions on the
// fields of one Table, all of which a stored object must meet.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class TableQuery {
    private final Table table;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    public TableQuery(Table table) {
        this.table = table;
    }

    public Table getTable() {
        return table;
    }

    public TableQuery equalTo(String fieldName, Object value) {
        conditions.add(row -> sameValue(Table.getValue(row, fieldName), value));
        return this;
    }

    /** Rows whose field (named by its column key in the table of the pointer) holds a value. */
    public TableQuery isNotNull(long[] columnKeys, long[] tablePointers) {
        String fieldName = Table.fromPointer(tablePointers[0]).getColumnName(columnKeys[0]);
        conditions.add(row -> Table.getValue(row, fieldName) != null);
        return this;
    }

    public List<Object> find() {
        List<Object> found = new ArrayList<>();
        for (Object row : table.snapshot()) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add(row);
            }
        }
        return found;
    }

    static boolean sameValue(Object stored, Object value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return stored.equals(value);
    }
}
