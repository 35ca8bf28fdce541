// Stand-in for io.realm.internal.OsResults (Realm Java's library is Android-native only): the rows a TableQuery
// and a DescriptorOrdering select, computed from the store when first needed.
package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class OsResults {
    private static final Map<Long, WeakReference<OsResults>> BY_POINTER = new HashMap<>();

    public final long nativePtr;
    public boolean loaded;
    private final TableQuery query;
    private final DescriptorOrdering ordering;
    private List<Object> rows = new ArrayList<>();

    private OsResults(TableQuery query, DescriptorOrdering ordering) {
        this.query = query;
        this.ordering = ordering;
        this.nativePtr = Table.POINTERS.getAndIncrement();
        synchronized (BY_POINTER) {
            BY_POINTER.put(nativePtr, new WeakReference<>(this));
        }
    }

    public static OsResults createFromQuery(OsSharedRealm sharedRealm, TableQuery query, DescriptorOrdering ordering) {
        return new OsResults(query, ordering);
    }

    public static void nativeEvaluateQueryIfNeeded(long nativePtr, boolean wantsNotifications) {
        WeakReference<OsResults> ref;
        synchronized (BY_POINTER) {
            ref = BY_POINTER.get(nativePtr);
        }
        OsResults results = ref == null ? null : ref.get();
        if (results != null && !results.loaded) {
            results.load();
        }
    }

    public void load() {
        rows = ordering.apply(query.find());
        loaded = true;
    }

    public void notifyChangeListeners(long nativeChangeSetPtr) {
        // no listeners are registered on results in this app
    }

    public int size() {
        if (!loaded) {
            load();
        }
        return rows.size();
    }

    public Object get(int index) {
        if (!loaded) {
            load();
        }
        return rows.get(index);
    }

    public static class Iterator<T> implements java.util.Iterator<T> {
        protected final OsResults iteratorOsResults;
        protected int pos = -1;

        public Iterator(OsResults osResults) {
            this.iteratorOsResults = osResults;
        }

        @Override
        public boolean hasNext() {
            return pos + 1 < iteratorOsResults.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            pos++;
            return (T) iteratorOsResults.get(pos);
        }
    }
}
