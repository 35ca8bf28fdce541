// Stand-in for Realm's list operator of managed value lists (Realm Java's library is Android-native only): the
// values of a list field live in an OsList; each subclass reads and writes its kind of value there.
package io.realm;

import io.realm.internal.OsList;

public abstract class ManagedList<T> {
    public final BaseRealm realm;
    public final OsList osList;
    final Class<T> clazz;

    public ManagedList(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.realm = realm;
        this.osList = osList;
        this.clazz = clazz;
    }

    public abstract void add(Object value);

    public void add(int index, Object value) {
        insert(index, value);
    }

    /** Inserts at the index; lists that override add(int, Object) insert there instead. */
    public void insert(int index, Object value) {
        add(index, value);
    }

    public abstract Object get(int index);

    public abstract void set(int index, Object value);

    public void validateValue(Object value) {
        validate(value);
    }

    /** Checks a value before it is stored; lists that override validateValue check there instead. */
    public void validate(Object value) {
    }

    public int size() {
        return (int) osList.size();
    }
}
