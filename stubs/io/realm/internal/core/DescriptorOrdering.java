// Stand-in for io.realm.internal.core.DescriptorOrdering (Realm Java's library is Android-native only): the sort
// and distinct steps of a query, applied in the order they were added.
package io.realm.internal.core;

import io.realm.Sort;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class DescriptorOrdering {
    private final List<Object[]> steps = new ArrayList<>();

    public DescriptorOrdering() {
    }

    public void appendSort(String fieldName, Sort sortOrder) {
        steps.add(new Object[]{"sort", fieldName, sortOrder});
    }

    public void appendDistinct(String fieldName) {
        steps.add(new Object[]{"distinct", fieldName});
    }

    public boolean isEmpty() {
        return steps.isEmpty();
    }

    public List<Object> apply(List<Object> rows) {
        List<Object> result = new ArrayList<>(rows);
        for (Object[] step : steps) {
            String fieldName = (String) step[1];
            if ("sort".equals(step[0])) {
                Comparator<Object> order = (a, b) -> compareValues(Table.getValue(a, fieldName), Table.getValue(b, fieldName));
                result.sort(step[2] == Sort.DESCENDING ? order.reversed() : order);
            } else {
                Set<Object> seen = new HashSet<>();
                List<Object> distinct = new ArrayList<>();
                for (Object row : result) {
                    if (seen.add(Objects.requireNonNullElse(Table.getValue(row, fieldName), NULL))) {
                        distinct.add(row);
                    }
                }
                result = distinct;
            }
        }
        return result;
    }

    private static final Object NULL = new Object();

    /** Nulls first, then natural order; numbers of different boxed types by value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
