/*
 * Adapts a native list to hold binary values. Add, insert, set and get pass byte arrays straight
 * to the native list through its pointer. validateValue accepts null or any byte[] and rejects
 * every other type with an IllegalArgumentException that names the actual class.
 */
package app.model2;

import io.realm.internal.OsList;
import io.realm.BaseRealm;
import io.realm.ManagedList;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * List operator for {@code byte[]} values stored in an {@link OsList}.
 */
public final class ByteArrayRealmList extends ManagedList<byte[]> {

    public ByteArrayRealmList(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void add(Object element) {
        OsList.nativeAddBinary(osList.nativePtr, (byte[]) element);
    }

    @Override
    public void add(int location, Object element) {
        OsList.nativeInsertBinary(osList.nativePtr, location, (byte[]) element);
    }

    @Override
    @Nullable
    public Object get(int location) {
        return (byte[]) osList.getValue(location);
    }

    @Override
    public void set(int location, Object object) {
        OsList.nativeSetBinary(osList.nativePtr, location, (byte[]) object);
    }

    @Override
    public void validateValue(@Nullable Object value) {
        if (value == null) {
            return;
        } else if (!(value instanceof byte[])) {
            // Locale.ENGLISH keeps the message format the same on every device locale; for a
            // String value the actual part reads java.lang.String.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]", value.getClass().getName()));
        }
    }
}
