// Stand-in for io.realm.RealmList (Realm Java's library is Android-native only): a list field of a stored object.
// The in-memory realm stores the caller's objects, so an unmanaged list is a plain list; the list of a managed
// proxy holds the object keys of its elements' rows in an OsList.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class RealmList<E> extends ArrayList<E> {
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    /** The managed list of a proxy's list column. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return osList != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public boolean isFrozen() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (osList == null) {
            return super.get(index);
        }
        return (E) realm.get((Class<? extends RealmModel>) clazz, (Long) osList.getValue(index), false, java.util.Collections.emptyList());
    }

    @Override
    public int size() {
        return osList == null ? super.size() : (int) osList.size();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean add(E element) {
        if (osList == null) {
            return super.add(element);
        }
        osList.addRow(RealmObjectProxy.rowOf((RealmObjectProxy) element).getObjectKey());
        return true;
    }

    @Override
    public void add(int index, E element) {
        if (osList == null) {
            super.add(index, element);
        } else {
            osList.insertRow(index, RealmObjectProxy.rowOf((RealmObjectProxy) element).getObjectKey());
        }
    }

    @Override
    public E set(int index, E element) {
        if (osList == null) {
            return super.set(index, element);
        }
        E old = get(index);
        osList.setRow(index, RealmObjectProxy.rowOf((RealmObjectProxy) element).getObjectKey());
        return old;
    }

    @Override
    public E remove(int index) {
        if (osList == null) {
            return super.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        return old;
    }

    @Override
    public void clear() {
        if (osList == null) {
            super.clear();
        } else {
            osList.removeAll();
        }
    }

    @Override
    public Iterator<E> iterator() {
        if (osList == null) {
            return super.iterator();
        }
        return new AbstractList<E>() {
            @Override
            public E get(int index) {
                return RealmList.this.get(index);
            }

            @Override
            public int size() {
                return RealmList.this.size();
            }
        }.iterator();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }
}
