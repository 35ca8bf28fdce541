// Stand-in for io.realm.internal.OsList (Realm Java's library is Android-native only): an ordered list of object
// keys, reachable by its pointer.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OsList {
    private static final Map<Long, List<Long>> BY_POINTER = new HashMap<>();

    public final long nativePtr;

    public OsList() {
        this.nativePtr = Table.POINTERS.getAndIncrement();
        synchronized (BY_POINTER) {
            BY_POINTER.put(nativePtr, new ArrayList<>());
        }
    }

    public long getValue(int index) {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(nativePtr).get(index);
        }
    }

    public long size() {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(nativePtr).size();
        }
    }

    /** Puts the object key at the index, growing the list when the index is its end. */
    public static void nativeSetRow(long nativePtr, long index, long objectKey) {
        synchronized (BY_POINTER) {
            List<Long> keys = BY_POINTER.get(nativePtr);
            if (index == keys.size()) {
                keys.add(objectKey);
            } else {
                keys.set((int) index, objectKey);
            }
        }
    }
}
