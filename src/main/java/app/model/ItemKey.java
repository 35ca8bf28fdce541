/*
 * Realm-stored id and name pair that serves as a short category model, keyed by id. The
 * constructor clears both fields after binding any proxy. Equality and hashing combine id with
 * name, so two keys with the same id but different names are not equal.
 */
package app.model;

import app.model2.CategoryShortModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class ItemKey extends RealmObject implements CategoryShortModel {

    @PrimaryKey
    public String id;
    public String name;

    public ItemKey() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Clearing runs after the proxy binding, so a managed instance is already attached when
        // these setters run.
        setId(null);
        setName(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemKey itemKey = (ItemKey) o;
        // getClass is compared, so a proxy and a plain ItemKey with the same values are not equal.
        return (Objects.equals(getId(), itemKey.getId()) &&
                Objects.equals(getName(), itemKey.getName()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName());
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
