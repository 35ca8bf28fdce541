// Stand-in for io.realm.ProxyState (Realm Java's library is Android-native only; this replaces its native core):
// the realm and row that a generated proxy reads and writes. The generated classes call some of its methods under
// more than one name.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

import java.util.List;

public final class ProxyState<E> {
    private final E model;

    public BaseRealm realm;
    public UncheckedRow row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    /** True until the proxy's constructor has run: writes then go through the table as initial values. */
    public boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm value) {
        realm = value;
    }

    public UncheckedRow getRow$realm() {
        return row;
    }

    public void setRow$realm(UncheckedRow value) {
        row = value;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean value) {
        acceptDefaultValue = value;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    public void setExcludeFields$realm(List<String> value) {
        excludeFields = value;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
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
