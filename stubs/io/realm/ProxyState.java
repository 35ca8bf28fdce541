// Stand-in for io.realm.ProxyState (Realm Java's library is Android-native only; this replaces its native core):
// the realm and row that a generated proxy reads and writes. The generated classes reach its fields under
// several names; each class uses one set, and the accessors below read whichever was set.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

import java.util.List;

public final class ProxyState<E> {
    private final E model;

    public BaseRealm realm;
    public BaseRealm c;
    public UncheckedRow row;
    public UncheckedRow b;
    public boolean acceptDefaultValue;
    public boolean d;
    public List<String> excludeFields;
    public List<String> e_4;
    /** True until the proxy's constructor has run: writes then go through the table as initial values. */
    public boolean underConstruction = true;
    public boolean a = true;
    public boolean isManaged = true;
    public boolean unmanaged = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return realm != null ? realm : c;
    }

    public void setRealm$realm(BaseRealm value) {
        realm = value;
        c = value;
    }

    public UncheckedRow getRow$realm() {
        return row != null ? row : b;
    }

    public void setRow$realm(UncheckedRow value) {
        row = value;
        b = value;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue || d;
    }

    public void setAcceptDefaultValue$realm(boolean value) {
        acceptDefaultValue = value;
        d = value;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields != null ? excludeFields : e_4;
    }

    public void setExcludeFields$realm(List<String> value) {
        excludeFields = value;
        e_4 = value;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        a = false;
        isManaged = false;
        unmanaged = false;
    }

    public void b() {
        setConstructionFinished();
    }

    public void markConstructed() {
        setConstructionFinished();
    }

    public void init() {
        setConstructionFinished();
    }

    /** Checks that a value linked from this object is a valid object of the same realm. */
    public void checkValidObject(RealmModel value) {
        if (!(value instanceof RealmObjectProxy) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public void a(RealmModel value) {
        checkValidObject(value);
    }

    public void addRealmModel(RealmModel value) {
        checkValidObject(value);
    }

    public void setRealmModel(RealmModel value) {
        checkValidObject(value);
    }

    public void addRelatedObject(RealmModel value) {
        checkValidObject(value);
    }
}
