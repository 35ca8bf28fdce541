// Stand-in for io.realm.internal.Util (Realm Java's library is Android-native only; this replaces its native core).
package io.realm.internal;

import io.realm.RealmModel;

public final class Util {
    private Util() {
    }

    /** The model class of a class: a proxy's superclass, else the class itself. */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> a(Class<? extends RealmModel> clazz) {
        return (Class<? extends RealmModel>) modelClass(clazz);
    }

    /** The model class of any class (plain classes are their own model class). */
    public static Class<?> modelClass(Class<?> clazz) {
        return RealmObjectProxy.class.isAssignableFrom(clazz) && clazz.getSuperclass() != null ? clazz.getSuperclass() : clazz;
    }
}
