/*
 * Backs a managed QuickAction stored in the "FastAction" table. The proxy reads and writes an
 * integer primary key and two links to "SocialMediaAccount" rows through a row held in proxyState.
 * A proxy gets its realm, row and column keys from the thread's shared object context in
 * realm$injectObjectContext, so each creator fills that context just before construction and
 * clears it right after. copyOrUpdate chooses between writing into an existing row with the same
 * id (update) and creating a new row (copy), and both recurse into IdentifiedEntryRealmProxy for
 * the links. One cache is shared across that recursion so each source object maps to a single
 * managed proxy. createDetachedCopy goes the other way, building unmanaged copies down to a depth
 * limit.
 */
package app.model2;

import io.realm.*;

import app.util.ViewHelpers;
import app.model.IdentifiedEntry;
import app.model.QuickAction;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FastActionRealmProxy extends QuickAction implements RealmObjectProxy, FastActionRealmInterface {

    /**
     * Holds the keys of the three FastAction columns, looked up by name in the schema. Every
     * getter and setter reads the row through these keys rather than through fixed positions.
     */
    public static final class FastActionColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long primarySocialAccountColumnIndex;
        public long secondarySocialAccountColumnIndex;

        public FastActionColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FastAction");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.primarySocialAccountColumnIndex = addColumnDetails("primarySocialAccount", "primarySocialAccount", objectSchemaInfo);
            this.secondarySocialAccountColumnIndex = addColumnDetails("secondarySocialAccount", "secondarySocialAccount", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FastActionColumnInfo src = (FastActionColumnInfo) rawSrc;
            final FastActionColumnInfo dst = (FastActionColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.primarySocialAccountColumnIndex = src.primarySocialAccountColumnIndex;
            dst.secondarySocialAccountColumnIndex = src.secondarySocialAccountColumnIndex;
        }
    }

    /**
     * The schema the runtime expects for this class, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "FastAction" table: an integer primary key and two links.
    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // The id type is flagged as required, so the column cannot hold null, which matches the
        // primitive int getter.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, false);
        // Both links are non-required OBJECT columns targeting the "SocialMediaAccount" table, so
        // either one may be empty.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("primarySocialAccount",
                Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false), "SocialMediaAccount");
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("secondarySocialAccount",
                Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false), "SocialMediaAccount");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("FastAction", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Stays null until realm$injectObjectContext runs. It holds the realm, the backing row and the
     * construction flags that every accessor reads.
     */
    public ProxyState<QuickAction> proxyState;
    public FastActionColumnInfo columnInfo;

    // Default constructor for use by the Realm runtime.
    public FastActionRealmProxy() {
        // The body dereferences proxyState, so realm$injectObjectContext must already have filled
        // it by this point. After setConstructionFinished, the setters take their managed branch
        // instead of the construction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy, because a later call sees proxyState already set and returns.
     * It copies the realm, row, column keys and default-value flags out of the thread-local
     * context, so that context must describe this object at the moment the proxy is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FastActionColumnInfo) context.columnInfo;

        //noinspection unchecked
        proxyState = new ProxyState<QuickAction>(this);

        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int getId() {
        // Every read first calls checkIfValid on the owning realm. The stored long is then
        // narrowed to the int that the model exposes.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idColumnIndex);
    }

    /**
     * During construction the call is ignored, because copy and update write the id through
     * OsObjectBuilder. Once construction has finished, any attempt to change the primary key
     * throws the exception built by ViewHelpers.realmException.
     */
    @Override
    public void setId(int value) {
        if (!proxyState.underConstruction) {
            BaseRealm bb = this.proxyState.realm;
            throw ViewHelpers.realmException(bb, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public IdentifiedEntry getPrimarySocialAccount() {
        // An empty link returns null. Otherwise the linked row is wrapped as a managed
        // IdentifiedEntry of the same realm, with no excluded fields.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.primarySocialAccountColumnIndex)) {
            return null;
        }
        return proxyState.realm.get(IdentifiedEntry.class, proxyState.row.getLink(columnInfo.primarySocialAccountColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setPrimarySocialAccount(IdentifiedEntry value) {
        // While the proxy is being built, a value is applied only if the context accepted default
        // values and did not exclude this field. copy and copyOrUpdate construct proxies with
        // acceptDefaultValue false, so on those paths this branch returns without writing.
        if (proxyState.underConstruction) {
            BaseRealm bb = this.proxyState.realm;
            Realm realm = (Realm) bb;
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("primarySocialAccount")) {
                return;
            }
            // An unmanaged account is first copied into this realm, because a link can only target
            // a row that exists there.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.primarySocialAccountColumnIndex);
                return;
            }
            // checkValidObject vets the value before its object key is read and stored in this
            // row.
            proxyState.checkValidObject(value);
            final RealmObjectProxy linkObject = (RealmObjectProxy) value;
            row.getTable().setLink(columnInfo.primarySocialAccountColumnIndex, row.getObjectKey(), linkObject.realmGet$proxyState().row.getObjectKey(), true);
        } else {
            // Managed branch: null clears the link. Any other value is cast to RealmObjectProxy
            // without being copied in, so it must already be a managed object.
            BaseRealm bb = this.proxyState.realm;
            bb.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.primarySocialAccountColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.primarySocialAccountColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
        }
    }

    @Override
    public IdentifiedEntry getSecondarySocialAccount() {
        // Mirrors getPrimarySocialAccount, but reads the second link column.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.secondarySocialAccountColumnIndex)) {
            return null;
        }
        return proxyState.realm.get(IdentifiedEntry.class, proxyState.row.getLink(columnInfo.secondarySocialAccountColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setSecondarySocialAccount(IdentifiedEntry value) {
        // Follows the same rules as setPrimarySocialAccount, applied to the secondary column and
        // its own exclusion name.
        if (proxyState.underConstruction) {
            BaseRealm bb = this.proxyState.realm;
            Realm realm = (Realm) bb;
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("secondarySocialAccount")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.secondarySocialAccountColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            final RealmObjectProxy linkObject = (RealmObjectProxy) value;
            row.getTable().setLink(columnInfo.secondarySocialAccountColumnIndex, row.getObjectKey(), linkObject.realmGet$proxyState().row.getObjectKey(), true);
        } else {
            BaseRealm bb = this.proxyState.realm;
            bb.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.secondarySocialAccountColumnIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.secondarySocialAccountColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
        }
    }

    @Override
    public String toString() {
        // An invalid or deleted object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = ViewHelpers.newBuilderFrom("FastAction = proxy[", "{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primarySocialAccount:");
        // Links are rendered only as the target type name or "null", never as their contents, so
        // printing does not walk into linked objects.
        ViewHelpers.appendAll(stringBuilder, getPrimarySocialAccount() != null ? "SocialMediaAccount" : "null", "}", ",", "{secondarySocialAccount:");
        return ViewHelpers.appendAndBuild(stringBuilder, getSecondarySocialAccount() == null ? "null" : "SocialMediaAccount", "}", "]");
    }

    // create
    public static FastActionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FastActionColumnInfo(schemaInfo);
    }

    // create
    public static QuickAction createDetachedCopy(QuickAction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        final QuickAction unmanagedObject;
        // Returns null once currentDepth exceeds maxDepth. Each link is copied by passing
        // currentDepth + 1, so with maxDepth 0 only this object's own level is within the limit.
        if (currentDepth <= maxDepth) {
            // The cache maps each managed source to its unmanaged copy and the shallowest depth it
            // was made at. A hit at the same or a deeper depth is returned as is. A hit at a
            // shallower depth, for example cached at 2 and now met at 1, is refilled so its links
            // reach one level further.
            final RealmObjectProxy.CacheData<QuickAction> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                unmanagedObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                unmanagedObject = new QuickAction();
                // The copy is cached before its links are copied, so a cycle that leads back to
                // this object reuses it instead of recursing without end.
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            }
            unmanagedObject.setId(realmObject.getId());
            unmanagedObject.setPrimarySocialAccount(IdentifiedEntryRealmProxy.createDetachedCopy(realmObject.getPrimarySocialAccount(), currentDepth + 1, maxDepth, cache));
            unmanagedObject.setSecondarySocialAccount(IdentifiedEntryRealmProxy.createDetachedCopy(realmObject.getSecondarySocialAccount(), currentDepth + 1, maxDepth, cache));
        } else {
            unmanagedObject = null;
        }
        return unmanagedObject;
    }

    // update atau insert
    public static QuickAction copyOrUpdate(Realm realm, FastActionColumnInfo columnInfo, QuickAction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object from a realm on another thread is rejected. One already
        // stored in a realm at this path is returned unchanged. Frozen objects and objects from
        // another file fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = ((RealmObjectProxy) object);
            if (objectProxy.realmGet$proxyState().realm != null) {
                BaseRealm bb = objectProxy.realmGet$proxyState().realm;
                final RealmConfiguration otherConfig = bb.getConfiguration();
                if (bb.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherConfig.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        QuickAction realmObject = null;
        boolean add = false;
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation yields the same proxy, so objects that
        // were shared in the source stay shared in the result.
        final RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (QuickAction) cachedProxy;
        }

        // With update set, the table is searched for a row whose id equals the source's id. A
        // match sends the source to update. A miss, or update being unset, creates a new row
        // through copy.
        if (update) {
            final Table table = realm.schema.getTable(QuickAction.class);
            final long pkColumnIndex = columnInfo.idColumnIndex;

            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                add = false;
            } else {
                // The finally block clears the thread-local context even if construction throws,
                // so a later proxy cannot pick up this row.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new FastActionRealmProxy();
                    // The proxy is cached before update runs, so links in the source that lead
                    // back to it resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
                add = true;
            }
        }

        if (add) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            final QuickAction cachedRealmObject = (QuickAction) cache.get(object);
            if (cachedRealmObject != null) {
                return cachedRealmObject;
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row that holds only the id, then wraps it in a proxy. The links are then set
     * through the proxy's setters, which have finished construction by that point and so write
     * directly to the row.
     */
    private static QuickAction copy(Realm realm, FastActionColumnInfo columnInfo, QuickAction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(QuickAction.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColumnIndex, newObject.getId());
        UncheckedRow row = builder.createNewObject();

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmSchema schema = realm.getSchema();
        ColumnInfo proxyColumnInfo = schema.getColumnInfo(QuickAction.class);
        List<String> excludeFields = Collections.emptyList();
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = proxyColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludeFields = excludeFields;
        FastActionRealmProxy realmObject = new FastActionRealmProxy();
        // The context is cleared immediately after the constructor, so it never outlives this one
        // proxy.
        objectContext.clear();
        // Caching before the links are resolved lets a cycle from an account back to newObject
        // reuse this proxy.
        cache.put(newObject, realmObject);

        IdentifiedEntry objPrimary = newObject.getPrimarySocialAccount();
        if (objPrimary == null) {
            realmObject.setPrimarySocialAccount(null);
        } else {
            // An account already copied in this operation is linked directly. Any other account
            // goes through IdentifiedEntryRealmProxy.copyOrUpdate with the same update flag, cache
            // and import flags.
            IdentifiedEntry cachedRealmPrimary = (IdentifiedEntry) cache.get(objPrimary);
            if (cachedRealmPrimary != null) {
                realmObject.setPrimarySocialAccount(cachedRealmPrimary);
            } else {
                IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo col = (IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo) realm.getSchema().getColumnInfo(IdentifiedEntry.class);
                realmObject.setPrimarySocialAccount(IdentifiedEntryRealmProxy.copyOrUpdate(
                        realm, col, objPrimary, update, cache, flags));
            }
        }
        IdentifiedEntry objSecondary = newObject.getSecondarySocialAccount();
        if (objSecondary == null) {
            realmObject.setSecondarySocialAccount(null);
        } else {
            IdentifiedEntry cachedRealmSecondary = (IdentifiedEntry) cache.get(objSecondary);
            if (cachedRealmSecondary != null) {
                realmObject.setSecondarySocialAccount(cachedRealmSecondary);
            } else {
                IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo col = (IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo) realm.getSchema().getColumnInfo(IdentifiedEntry.class);
                realmObject.setSecondarySocialAccount(IdentifiedEntryRealmProxy.copyOrUpdate(
                        realm, col, objSecondary, update, cache, flags));
            }
        }
        return realmObject;
    }

    // Writes the values of newObject into the existing row behind realmObject.
    private static QuickAction update(Realm realm,
                                      FastActionColumnInfo columnInfo,
                                      QuickAction realmObject,
                                      QuickAction newObject,
                                      Map<RealmModel, RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        // Unlike copy, this sends every column through one OsObjectBuilder, including the id and
        // both links. Each link is taken from the cache or copied in with update forced to true.
        // updateExistingTopLevelObject then writes the whole set into the row that already carries
        // this id.
        Table table = realm.schema.getTable(QuickAction.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.idColumnIndex, newObject.getId());

        IdentifiedEntry objPrimary = newObject.getPrimarySocialAccount();
        if (objPrimary == null) {
            // A null link in the source clears the stored link instead of keeping the old one.
            builder.addNull(columnInfo.primarySocialAccountColumnIndex);
        } else {
            IdentifiedEntry cachedRealmPrimary = (IdentifiedEntry) cache.get(objPrimary);
            if (cachedRealmPrimary != null) {
                builder.addObject(columnInfo.primarySocialAccountColumnIndex, cachedRealmPrimary);
            } else {
                RealmSchema schema = realm.getSchema();
                IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo accountColumnInfo = (IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo) schema.getColumnInfo(IdentifiedEntry.class);
                IdentifiedEntry objPrimary1 = IdentifiedEntryRealmProxy.copyOrUpdate(realm, accountColumnInfo, objPrimary, true, cache, flags);
                builder.addObject(columnInfo.primarySocialAccountColumnIndex, objPrimary1);
            }
        }

        IdentifiedEntry objSecondary = newObject.getSecondarySocialAccount();
        if (objSecondary == null) {
            builder.addNull(columnInfo.secondarySocialAccountColumnIndex);
        } else {
            IdentifiedEntry cachedRealmSecondary = (IdentifiedEntry) cache.get(objSecondary);
            if (cachedRealmSecondary != null) {
                builder.addObject(columnInfo.secondarySocialAccountColumnIndex, cachedRealmSecondary);
            } else {
                RealmSchema schema = realm.getSchema();
                IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo accountColumnInfo = (IdentifiedEntryRealmProxy.IdentifiedEntryColumnInfo) schema.getColumnInfo(IdentifiedEntry.class);
                IdentifiedEntry objSecondary1 = IdentifiedEntryRealmProxy.copyOrUpdate(realm, accountColumnInfo, objSecondary, true, cache, flags);
                builder.addObject(columnInfo.secondarySocialAccountColumnIndex, objSecondary1);
            }
        }

        builder.updateExistingTopLevelObject();
        // Returns the proxy built in copyOrUpdate, which now reads the updated row.
        return realmObject;
    }
}
