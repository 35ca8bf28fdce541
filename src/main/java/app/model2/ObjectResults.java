/*
 * Query results whose isLoaded checks that the Realm is still valid, then reports the loaded flag
 * held by the native results.
 */
package app.model2;

import io.realm.internal.OsResults;
import io.realm.BaseRealm;
import io.realm.RealmResults;

public class ObjectResults<E> extends RealmResults<E> {

    public ObjectResults(BaseRealm realm, OsResults queryResults, Class<E> clazz) {
        super(realm, queryResults, clazz);
    }

    @Override
    public boolean isLoaded()
    {
        realm.checkIfValid();
        return results.loaded;
    }

}
