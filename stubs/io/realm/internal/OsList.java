// Stand-in for io.realm.internal.OsList (Realm Java's library is Android-native only): an ordered list of object
// keys (or of values: binaries, object ids as hex strings), reachable by its pointer.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OsList {
    private static final Map<Long, List<Object>> BY_POINTER = new HashMap<>();

    public final long nativePtr;

    public OsList() {
        this.nativePtr = Table.POINTERS.getAndIncrement();
        synchronized (BY_POINTER) {
            BY_POINTER.put(nativePtr, new ArrayList<>());
        }
    }

    public Object getValue(int index) {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(nativePtr).get(index);
        }
    }

    /** The value at the index; an object id comes back as the ObjectId its hex string names. */
    public Object a(int index) {
        Object value = getValue(index);
        return value instanceof String ? new org.bson.types.ObjectId((String) value) : value;
    }

    public long size() {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(nativePtr).size();
        }
    }

    public void addRow(long objectKey) {
        nativeAddRow(nativePtr, objectKey);
    }

    public void setRow(long index, long objectKey) {
        nativeSetRow(nativePtr, index, objectKey);
    }

    public void insertRow(long index, long objectKey) {
        insert(nativePtr, index, objectKey);
    }

    public void remove(long index) {
        synchronized (BY_POINTER) {
            BY_POINTER.get(nativePtr).remove((int) index);
        }
    }

    public void removeAll() {
        nativeRemoveAll(nativePtr);
    }

    public static void nativeAddRow(long nativePtr, long objectKey) {
        insert(nativePtr, -1, objectKey);
    }

    public static void nativeRemoveAll(long nativePtr) {
        synchronized (BY_POINTER) {
            BY_POINTER.get(nativePtr).clear();
        }
    }

    /** Puts the object key at the index, growing the list when the index is its end. */
    public static void nativeSetRow(long nativePtr, long index, long objectKey) {
        set(nativePtr, index, objectKey);
    }

    public static void nativeAddBinary(long nativePtr, byte[] value) {
        insert(nativePtr, -1, value);
    }

    public static void nativeInsertBinary(long nativePtr, long index, byte[] value) {
        insert(nativePtr, index, value);
    }

    public static void nativeSetBinary(long nativePtr, long index, byte[] value) {
        set(nativePtr, index, value);
    }

    public static void nativeAddObjectId(long nativePtr, String hex) {
        insert(nativePtr, -1, hex);
    }

    public static void nativeInsertObjectId(long nativePtr, long index, String hex) {
        insert(nativePtr, index, hex);
    }

    public static void nativeSetObjectId(long nativePtr, long index, String hex) {
        set(nativePtr, index, hex);
    }

    private static void insert(long nativePtr, long index, Object value) {
        synchronized (BY_POINTER) {
            List<Object> values = BY_POINTER.get(nativePtr);
            values.add(index < 0 ? values.size() : (int) index, value);
        }
    }

    private static void set(long nativePtr, long index, Object value) {
        synchronized (BY_POINTER) {
            List<Object> values = BY_POINTER.get(nativePtr);
            if (index == values.size()) {
                values.add(value);
            } else {
                values.set((int) index, value);
            }
        }
    }
}
