// Stand-in for the mediator that Realm's annotation processor generates for the app's module (Realm Java's library
// is Android-native only): the model classes whose generated proxies (app.model2) hold the model's stored fields,
// each with the class name of its schema, and the calls into those proxies. The proxies of app.model2 that are not
// listed here do not hold their model's fields (README "The realm's proxies").
package io.realm;

import app.model.ItemKey;
import app.model.ItemVariantInfo;
import app.model.KeyValueEntry;
import app.model.LabelEntry;
import app.model.Policy2;
import app.model.SearchLookupDto;
import app.model2.CategoryShortProxy;
import app.model2.InfoListProxy;
import app.model2.KeyValueEntryProxy;
import app.model2.PolicyRealmProxy;
import app.model2.RealmMapRealmProxy;
import app.model2.SearchLookupProxy;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class DefaultRealmModuleMediator extends RealmProxyMediator {
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES = Collections.unmodifiableSet(
            new LinkedHashSet<>(Arrays.asList(ItemKey.class, ItemVariantInfo.class, KeyValueEntry.class, LabelEntry.class, Policy2.class, SearchLookupDto.class)));

    @Override
    public Set<Class<? extends RealmModel>> getClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public String getInternalName(Class<? extends RealmModel> clazz) {
        if (clazz == ItemKey.class) {
            return "CategoryShort";
        }
        if (clazz == ItemVariantInfo.class) {
            return "ItemVariantInfo";
        }
        if (clazz == KeyValueEntry.class) {
            return "Tag";
        }
        if (clazz == LabelEntry.class) {
            return "RealmMap";
        }
        if (clazz == Policy2.class) {
            return "Policy";
        }
        if (clazz == SearchLookupDto.class) {
            return "SearchLookup";
        }
        return clazz.getSimpleName();
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        if (clazz == ItemKey.class) {
            return CategoryShortProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == ItemVariantInfo.class) {
            return InfoListProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == KeyValueEntry.class) {
            return KeyValueEntryProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == LabelEntry.class) {
            return RealmMapRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == Policy2.class) {
            return PolicyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz == SearchLookupDto.class) {
            return SearchLookupProxy.createColumnInfo(schemaInfo);
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz) {
        if (clazz == ItemKey.class) {
            return (E) new CategoryShortProxy();
        }
        if (clazz == ItemVariantInfo.class) {
            return (E) new InfoListProxy();
        }
        if (clazz == KeyValueEntry.class) {
            return (E) new KeyValueEntryProxy();
        }
        if (clazz == LabelEntry.class) {
            return (E) new RealmMapRealmProxy();
        }
        if (clazz == Policy2.class) {
            return (E) new PolicyRealmProxy();
        }
        if (clazz == SearchLookupDto.class) {
            return (E) new SearchLookupProxy();
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<?> clazz = io.realm.internal.Util.modelClass(object.getClass());
        if (clazz == ItemKey.class) {
            return (E) CategoryShortProxy.copyOrUpdate(realm, (CategoryShortProxy.CategoryShortColumnInfo) realm.getSchema().getColumnInfo(ItemKey.class), (ItemKey) object, update, cache, flags);
        }
        if (clazz == ItemVariantInfo.class) {
            return (E) InfoListProxy.copyOrUpdate(realm, (InfoListProxy.ItemVariantInfoColumnInfo) realm.getSchema().getColumnInfo(ItemVariantInfo.class), (ItemVariantInfo) object, update, cache, flags);
        }
        if (clazz == KeyValueEntry.class) {
            return (E) KeyValueEntryProxy.copyOrUpdate(realm, (KeyValueEntryProxy.ColumnInfo) realm.getSchema().getColumnInfo(KeyValueEntry.class), (KeyValueEntry) object, update, cache, flags);
        }
        if (clazz == LabelEntry.class) {
            return (E) RealmMapRealmProxy.copyOrUpdate(realm, (RealmMapRealmProxy.RealmMapColumnInfo) realm.getSchema().getColumnInfo(LabelEntry.class), (LabelEntry) object, update, cache, flags);
        }
        if (clazz == Policy2.class) {
            return (E) PolicyRealmProxy.copyOrUpdate(realm, (PolicyRealmProxy.PolicyColumnInfo) realm.getSchema().getColumnInfo(Policy2.class), (Policy2) object, update, cache, flags);
        }
        if (clazz == SearchLookupDto.class) {
            return (E) SearchLookupProxy.copyOrUpdate(realm, (SearchLookupProxy.ColumnInfo) realm.getSchema().getColumnInfo(SearchLookupDto.class), (SearchLookupDto) object, update, cache, flags);
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
    }
}
