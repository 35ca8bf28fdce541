// Stand-in for io.realm.RealmQuery (Realm Java's library is Android-native only): conditions, sort and distinct
// over the stored objects of one class.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class RealmQuery<E> {
    public final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final TableQuery query;
    private final DescriptorOrdering ordering = new DescriptorOrdering();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.sharedRealm.getTable(clazz);
        this.query = table.where();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        query.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        realm.checkIfValid();
        query.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        realm.checkIfValid();
        query.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        realm.checkIfValid();
        query.equalTo(fieldName, value);
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        realm.checkIfValid();
        query.isNotNull(new long[]{table.getColumnKey(fieldName)}, new long[]{table.nativePtr});
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        ordering.appendSort(fieldName, sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        ordering.appendDistinct(fieldName);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        realm.checkAllowQueriesOnUiThread();
        return new RealmResults<>(realm, OsResults.createFromQuery(realm.sharedRealm, query, ordering), clazz);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /** The largest value of a numeric field among the matching objects; null when none holds one. */
    public Number max(String fieldName) {
        realm.checkIfValid();
        Number max = null;
        for (Object row : query.find()) {
            Object value = Table.getValue(row, fieldName);
            if (value instanceof Number && (max == null || DescriptorOrdering.compareValues(value, max) > 0)) {
                max = (Number) value;
            }
        }
        return max;
    }
}
