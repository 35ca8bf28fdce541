package app.model2;

import app.model.KeyValueEntry;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The realm's proxy of a stored {@link KeyValueEntry} (the "Tag" class of the schema, which SearchLookupProxy's
 * tags link to): its id and value read and write the row.
 */
public class KeyValueEntryProxy extends KeyValueEntry implements RealmObjectProxy {

    /** The column keys of the Tag class. */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long valueIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Tag");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
        }

        @Override
        public void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            ((ColumnInfo) rawDst).idIndex = ((ColumnInfo) rawSrc).idIndex;
            ((ColumnInfo) rawDst).valueIndex = ((ColumnInfo) rawSrc).valueIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("Tag", false, 2, 0)
            .addPersistedProperty("id", RealmFieldType.STRING, true, false, false)
            .addPersistedProperty("value", RealmFieldType.STRING, false, false, false)
            .build();

    private ColumnInfo columnInfo;
    private ProxyState<KeyValueEntry> proxyState;

    public KeyValueEntryProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGetId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSetId(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is written once, when the row is made
            return;
        }
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGetValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueIndex);
    }

    @Override
    public void realmSetValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            UncheckedRow row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.valueIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.valueIndex, value);
        }
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /** The managed copy of the entry: the one already made in this pass, else a new or updated row by its id. */
    public static KeyValueEntry copyOrUpdate(Realm realm, ColumnInfo columnInfo, KeyValueEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && RealmObject.isManaged(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (KeyValueEntry) cached;
        }
        Table table = realm.getTable(KeyValueEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, object.realmGetId());
        builder.addString(columnInfo.valueIndex, object.realmGetValue());
        long objectKey;
        if (update) {
            builder.updateExistingTopLevelObject();
            objectKey = table.findFirstString(columnInfo.idIndex, object.realmGetId());
        } else {
            objectKey = builder.createNewObject().getObjectKey();
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
        KeyValueEntryProxy managed = new KeyValueEntryProxy();
        context.clear();
        cache.put(object, managed);
        return managed;
    }

    /** A plain (unmanaged) copy of a managed entry, made once per pass. */
    public static KeyValueEntry createDetachedCopy(KeyValueEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(realmObject);
        if (cached != null) {
            return (KeyValueEntry) cached.object;
        }
        KeyValueEntry copy = new KeyValueEntry();
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        copy.realmSetId(realmObject.realmGetId());
        copy.realmSetValue(realmObject.realmGetValue());
        return copy;
    }
}
