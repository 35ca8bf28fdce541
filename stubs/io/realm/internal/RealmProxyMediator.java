// Stand-in for io.realm.internal.RealmProxyMediator (Realm Java's library is Android-native only; this replaces its
// native core): which model classes have a generated proxy, their class names in the schema, and the calls into
// those proxies.
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    /** The mediator of the app's module; io.realm.Realm sets it when it loads. */
    public static RealmProxyMediator current;

    public abstract Set<Class<? extends RealmModel>> getClasses();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    /** A proxy of the class for the row that the thread's object context holds. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz);

    /** The class name in the schema: the generated class's own for a registered class, else the simple name. */
    public abstract String getInternalName(Class<? extends RealmModel> clazz);

    public boolean isRegistered(Class<?> clazz) {
        return getClasses().contains(Util.modelClass(clazz));
    }

    @SuppressWarnings("unchecked")
    static String internalName(Class<?> clazz) {
        return current == null || !RealmModel.class.isAssignableFrom(clazz) ? clazz.getSimpleName()
                : current.getInternalName((Class<? extends RealmModel>) clazz);
    }
}
