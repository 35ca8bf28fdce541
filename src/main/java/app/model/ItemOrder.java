/*
 * Realm model holding a single int position behind ItemOrderAccessors; the constructor injects the
 * Realm object context only when the instance is a proxy.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import app.model2.ItemOrderAccessors;

public class ItemOrder extends RealmObject implements ItemOrderAccessors {

    public int position;

    public ItemOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
