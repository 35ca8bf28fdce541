/*
 * Maps the ShowcaseCollection model onto rows of the Realm table "Company". The static block
 * declares the ten persisted columns, CompanyColumnInfo records each column's key, and each proxy
 * instance reads and writes its own row through proxyState and columnInfo. An instance takes its
 * realm, row and column info from the thread-local BaseRealm.objectContext, which
 * realm$injectObjectContext reads once, so callers must fill that context before constructing a
 * proxy and clear it afterwards. copyOrUpdate turns an unmanaged object into a managed row, by
 * updating the row with the same id or inserting a new one. createDetachedCopy builds an unmanaged
 * copy down to a depth limit, and both methods share a cache with recursive calls for linked
 * objects.
 */
package app.model2;

import io.realm.*;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.model.ShowcaseCollection;
import app.model.TagRecord;
import app.model.ContactRecord;
import app.util.ViewHelpers;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor reads or writes the row held in proxyState, not a Java field. The three list
 * fields only cache RealmList wrappers over that row's link lists. Setters split on
 * proxyState.underConstruction: during construction they follow acceptDefaultValue and
 * excludeFields, and afterwards they check realm validity and write straight to the row.
 */
@SuppressWarnings("all")
public class CompanyRealmProxy extends ShowcaseCollection
    implements RealmObjectProxy, CompanyRealmInterface {

  /**
   * Holds the column key of each of the ten Company properties, looked up by name in the schema.
   * The 10 passed to super matches the number of keys, so adding a property means changing the
   * count, the field, the constructor lookup and copy together.
   */
  public static final class CompanyColumnInfo extends ColumnInfo {
    public long idIndex;
    public long applicationIdIndex;
    public long titleIndex;
    public long createDateIndex;
    public long updateDateIndex;
    public long descriptionsIndex;
    public long documentsIndex;
    public long imagesIndex;
    public long logoIndex;
    public long activeIndex;

    public CompanyColumnInfo(OsSchemaInfo schemaInfo) {
      super(10, true);
      // The Company object schema is looked up once and reused for every addColumnDetails call.
      // Each call passes the same name as both the Java name and the column name, so a property
      // whose stored name differs would need two different strings here.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Company");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.applicationIdIndex = addColumnDetails("applicationId", "applicationId", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
      this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.descriptionsIndex = addColumnDetails("descriptions", "descriptions", objectSchemaInfo);
      this.documentsIndex = addColumnDetails("documents", "documents", objectSchemaInfo);
      this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
      this.logoIndex = addColumnDetails("logo", "logo", objectSchemaInfo);
      this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
    }

    /**
     * Overwrites all ten keys with those of another instance. Both arguments are cast, so passing
     * any other ColumnInfo subtype throws ClassCastException.
     */
    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final CompanyColumnInfo srcInfo = (CompanyColumnInfo) src;
      final CompanyColumnInfo dstInfo = (CompanyColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.applicationIdIndex = srcInfo.applicationIdIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.createDateIndex = srcInfo.createDateIndex;
      dstInfo.updateDateIndex = srcInfo.updateDateIndex;
      dstInfo.descriptionsIndex = srcInfo.descriptionsIndex;
      dstInfo.documentsIndex = srcInfo.documentsIndex;
      dstInfo.imagesIndex = srcInfo.imagesIndex;
      dstInfo.logoIndex = srcInfo.logoIndex;
      dstInfo.activeIndex = srcInfo.activeIndex;
    }
  }

  /**
   * Schema this proxy expects to find in the file, built once when the class loads. Its column
   * names and types must agree with CompanyColumnInfo and with the accessors below, or reads and
   * writes would use mismatched columns.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  static {
    // The 10 matches the ten addPersisted calls below and the 0 the absence of computed
    // properties; both must change if a property is added.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Company", false, 10, 0);
    // id is the string primary key and is not marked required, so a null id is a legal key;
    // copyOrUpdate looks it up with findFirstNull in that case.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
    // applicationId is the only property marked required, which fits its primitive int accessors.
    builder.addPersistedProperty("applicationId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("updateDate", RealmFieldType.DATE, false, false, false);
    // Link columns name their target table by its schema class name, so descriptions points at the
    // Description table, and documents, images and logo point at the Upload table. The Java side
    // types these links as TagRecord and ContactRecord.
    builder.addPersistedLinkProperty("descriptions", RealmFieldType.LIST, "Description");
    builder.addPersistedLinkProperty("documents", RealmFieldType.LIST, "Upload");
    builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "Upload");
    builder.addPersistedLinkProperty("logo", RealmFieldType.OBJECT, "Upload");
    builder.addPersistedProperty("active", RealmFieldType.BOOLEAN, false, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  /**
   * Column keys for this row's table, set in realm$injectObjectContext from the thread-local
   * context; every accessor indexes the row through these keys.
   */
  public CompanyColumnInfo columnInfo;
  public ProxyState<ShowcaseCollection> proxyState;
  /**
   * Filled on the first call to the matching getter and returned from then on, so repeated reads
   * share one wrapper over the native list.
   */
  public RealmList<TagRecord> descriptionsList;
  public RealmList<ContactRecord> documentsList;
  public RealmList<ContactRecord> imagesList;

  /**
   * Marks construction finished. After this, every setter skips its under-construction branch and
   * instead checks validity and writes directly to the row; copyOrUpdate depends on this when it
   * links the logo after creating the proxy.
   */
  public CompanyRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info, acceptDefaultValue and excludeFields from the thread-local
   * context into a new ProxyState. The early return makes any second call a no-op, so the context
   * filled before construction is read only once and later context changes do not rebind the
   * proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (CompanyColumnInfo) context.columnInfo;
    this.proxyState = new ProxyState<ShowcaseCollection>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public String getId() {
    // Every getter calls checkIfValid before touching the row, so a closed realm or use from
    // another thread fails before any native read.
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
  }

  /**
   * The primary key cannot be reassigned. During construction the call does nothing, because
   * copyOrUpdate writes id through the object builder; once construction is finished, any call
   * throws.
   */
  @Override
  public void setId(String value) {
    if (proxyState.underConstruction) return;
    throw ViewHelpers.newRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public int getApplicationId() {
    proxyState.realm.checkIfValid();
    // The column holds a 64-bit long, and the cast keeps only the low 32 bits, so a stored value
    // outside int range comes back wrapped.
    return (int) proxyState.row.getLong(columnInfo.applicationIdIndex);
  }

  @Override
  public void setApplicationId(int value) {
    // During construction a value is written only when acceptDefaultValue is set, straight into
    // the table with the final true marking it as a default value; otherwise the call is ignored
    // and the values already written to the row stay.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      Table table = row.getTable();
      table.setLong(columnInfo.applicationIdIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
      proxyState.row.setLong(columnInfo.applicationIdIndex, value);
  }

  @Override
  public String getTitle() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.titleIndex);
  }

  /**
   * A null title clears the column with setNull instead of storing a string. Both the construction
   * path and the managed path make this split.
   */
  @Override
  public void setTitle(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      Table table = row.getTable();
      if (value == null) {
        table.setNull(columnInfo.titleIndex, row.getObjectKey(), true);
        return;
      }
      table.setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.titleIndex);
      return;
    }
      proxyState.row.setString(columnInfo.titleIndex, value);
  }

  @Override
  public Date getCreateDate() {
    proxyState.realm.checkIfValid();
    // The null check comes first, so getDate is read only when the column holds a value and a
    // missing date is returned as null.
    if (proxyState.row.isNull(columnInfo.createDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.createDateIndex);
  }

  @Override
  public void setCreateDate(Date value) {
    // Same pattern as setTitle: during construction only defaults are written, with a null value
    // becoming setNull. The Date is written as is.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      Table table = row.getTable();
      if (value == null) {
        table.setNull(columnInfo.createDateIndex, row.getObjectKey(), true);
        return;
      }
      table.setDate(columnInfo.createDateIndex, row.getObjectKey(), (java.util.Date) value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.createDateIndex);
      return;
    }
      proxyState.row.setDate(columnInfo.createDateIndex, (java.util.Date) value);
  }

  @Override
  public Date getUpdateDate() {
    proxyState.realm.checkIfValid();
    if (proxyState.row.isNull(columnInfo.updateDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.row.getDate(columnInfo.updateDateIndex);
  }

  @Override
  public void setUpdateDate(Date value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      Table table = row.getTable();
      if (value == null) {
        table.setNull(columnInfo.updateDateIndex, row.getObjectKey(), true);
        return;
      }
      table.setDate(columnInfo.updateDateIndex, row.getObjectKey(), (java.util.Date) value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.updateDateIndex);
      return;
    }
      proxyState.row.setDate(columnInfo.updateDateIndex, (java.util.Date) value);
  }

  @Override
  public RealmList<TagRecord> getDescriptions() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (descriptionsList != null) {
      return descriptionsList;
    } else {
      OsList osList = proxyState.row.getModelList(columnInfo.descriptionsIndex);
      descriptionsList = new RealmList<TagRecord>(TagRecord.class, osList, proxyState.realm);
      return descriptionsList;
    }
  }

  /**
   * During construction, calls without acceptDefaultValue and excluded fields return without
   * writing. An unmanaged list is rebuilt, with each non-null item that is not yet a proxy copied
   * into the realm first, because only managed objects can be linked. Items that are already
   * proxies, and nulls, are kept as they are, and the rebuilt list then falls through to the
   * managed write below.
   */
  @Override
  public void setDescriptions(RealmList<TagRecord> value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (proxyState.excludeFields.contains("descriptions")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<TagRecord> original = value;
        value = new RealmList<TagRecord>();
        for (TagRecord item : original) {
          if (item != null && !(item instanceof RealmObjectProxy)) {
            value.add(realm.copyToRealm(item));
          } else {
            value.add(item);
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.descriptionsIndex);
    // Worked example: a stored list of 3 and a new list of 3 take the relink branch. A new list of
    // 2, or null, clears every link; then, unless the list is null, it appends each object's key
    // in list order.
    if (value != null && value.size() == osList.size()) {
      // same length: overwrite the existing rows in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        // Each element is validated before it is cast to RealmObjectProxy and its row key is read,
        // because only an object managed by this realm has a row that can be linked.
        proxyState.checkValidObject(linkedObject);
        // The loop has no increment of its own; the index returned by relinkValueToExistingList
        // decides the next position to write.
        i = ViewHelpers.relinkValueToExistingList(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
      }
    } else {
      // Removes every link in the list before the new keys are appended, so the final order is
      // exactly that of value.
      OsList.nativeRemoveAll(osList.nativePtr);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
        OsList.nativeAddRow(osList.nativePtr, objectKey);
      }
    }
  }

  @Override
  public RealmList<ContactRecord> getDocuments() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (documentsList != null) {
      return documentsList;
    } else {
      OsList osList = proxyState.row.getModelList(columnInfo.documentsIndex);
      documentsList = new RealmList<ContactRecord>(ContactRecord.class, osList, proxyState.realm);
      return documentsList;
    }
  }

  /**
   * Same flow as setDescriptions, applied to the documents link list of ContactRecord objects.
   * Unmanaged items are copied in during construction, equal sizes relink in place, and any other
   * size clears the list and appends.
   */
  @Override
  public void setDocuments(RealmList<ContactRecord> value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (proxyState.excludeFields.contains("documents")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<ContactRecord> original = value;
        value = new RealmList<ContactRecord>();
        for (ContactRecord item : original) {
          if (item != null && !(item instanceof RealmObjectProxy)) {
            value.add(realm.copyToRealm(item));
          } else {
            value.add(item);
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.documentsIndex);
    if (value != null && value.size() == osList.size()) {
      // same length: overwrite the existing rows in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        i = ViewHelpers.relinkValueToExistingList(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
      }
    } else {
      OsList.nativeRemoveAll(osList.nativePtr);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
        OsList.nativeAddRow(osList.nativePtr, objectKey);
      }
    }
  }

  @Override
  public RealmList<ContactRecord> getImages() {
    proxyState.realm.checkIfValid();
    // use the cached value if available
    if (imagesList != null) {
      return imagesList;
    } else {
      OsList osList = proxyState.row.getModelList(columnInfo.imagesIndex);
      imagesList = new RealmList<ContactRecord>(ContactRecord.class, osList, proxyState.realm);
      return imagesList;
    }
  }

  /**
   * The raw parameter is assigned to a typed local, so the rest of the method runs exactly like
   * setDocuments, here on the images column.
   */
  @Override
  public void setImages(RealmList values) {
      RealmList<ContactRecord> value = values;
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (proxyState.excludeFields.contains("images")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.realm;
        final RealmList<ContactRecord> original = value;
        value = new RealmList<ContactRecord>();
        for (ContactRecord item : original) {
          if (item != null && !(item instanceof RealmObjectProxy)) {
            value.add(realm.copyToRealm(item));
          } else {
            value.add(item);
          }
        }
      }
    }

    proxyState.realm.checkIfValid();
    OsList osList = proxyState.row.getModelList(columnInfo.imagesIndex);
    if (value != null && value.size() == osList.size()) {
      // same length: overwrite the existing rows in place
      int objects = value.size();
      for (int i = 0; i < objects; ) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        i = ViewHelpers.relinkValueToExistingList(((RealmObjectProxy) linkedObject).realmGet$proxyState().row, osList, i, i, 1);
      }
    } else {
      OsList.nativeRemoveAll(osList.nativePtr);
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        long objectKey = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey();
        OsList.nativeAddRow(osList.nativePtr, objectKey);
      }
    }
  }

  @Override
  public ContactRecord getLogo() {
    proxyState.realm.checkIfValid();
    // An empty link yields null. Otherwise realm.get builds a managed ContactRecord for the linked
    // row key, with acceptDefaultValue false and no excluded fields.
    if (proxyState.row.isNullLink(columnInfo.logoIndex)) {
      return null;
    }
    return proxyState.realm.get(ContactRecord.class, proxyState.row.getLink(columnInfo.logoIndex), false, Collections.<String>emptyList());
  }

  /**
   * During construction, an unmanaged logo is first copied into the realm and then linked by its
   * row key with the default flag, and a null logo clears the link. After construction the logo
   * must already be a valid object of this realm and is linked directly.
   */
  @Override
  public void setLogo(ContactRecord value) {
    final Realm realm = (Realm) proxyState.realm;
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (proxyState.excludeFields.contains("logo")) {
        return;
      }
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.nullifyLink(columnInfo.logoIndex);
        return;
      }
      proxyState.checkValidObject( (RealmModel) value);
      row.getTable().setLink(columnInfo.logoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.nullifyLink(columnInfo.logoIndex);
      return;
    }
    proxyState.checkValidObject( (RealmModel) value);
    proxyState.row.setLink(columnInfo.logoIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
  }

  @Override
  public Boolean getActive() {
    proxyState.realm.checkIfValid();
    // The getter returns a boxed Boolean, so a null column maps to null instead of false.
    if (proxyState.row.isNull(columnInfo.activeIndex)) {
      return null;
    }
    return (boolean) proxyState.row.getBoolean(columnInfo.activeIndex);
  }

  /**
   * The cast to boolean unboxes value, and it is reached only after the null case has returned, on
   * both the construction path and the managed path.
   */
  @Override
  public void setActive(Boolean value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      final Row row = proxyState.row;
      Table table = row.getTable();
      if (value == null) {
        table.setNull(columnInfo.activeIndex, row.getObjectKey(), true);
        return;
      }
      table.setBoolean(columnInfo.activeIndex, row.getObjectKey(), (boolean) value, true);
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.activeIndex);
      return;
    }
      proxyState.row.setBoolean(columnInfo.activeIndex, (boolean) value);
  }

  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Builds the column-key table for a schema that is already open. The result feeds columnInfo in
   * every proxy the schema creates for this class.
   */
  public static CompanyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CompanyColumnInfo(schemaInfo);
  }

  /**
   * Returns a managed ShowcaseCollection for object. An unfrozen proxy on this thread whose realm
   * has the same path is returned as is, and a proxy from another thread throws. With update set,
   * a row with the same id is overwritten. Otherwise, or when no row matches, a new row is
   * inserted. cache maps each source object to its managed copy and is passed to the recursive
   * calls for linked objects, so a shared or cyclic graph copies each object once.
   */
  public static ShowcaseCollection copyOrUpdate(Realm realm, CompanyColumnInfo columnInfo, ShowcaseCollection object,
                                                boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().realm != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
        // Thread ids are compared before paths, so an object from another thread is rejected even
        // when it belongs to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching canonical path means the same file, so there is nothing to copy; a proxy from
        // a different file falls through and is copied like an unmanaged object.
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already copied earlier in this call tree returns its copy at once, which ends
    // recursion through cycles.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ShowcaseCollection) cachedRealmObject;
    }

    boolean canUpdate;
    CompanyRealmProxy realmObjectCopy;
    if (update) {
      // look for an existing row with the same primary key
      Table table = realm.schema.getTable(ShowcaseCollection.class);
      long pkColumnKey = columnInfo.idIndex;
      String pkValue = object.getId();
      long objKey;
      // A null id is a legal key, so it is searched with findFirstNull. A result of -1 means no
      // row matched, and the insert branch runs instead.
      if (pkValue == null) {
        objKey = table.findFirstNull(pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, pkValue);
      }
      if (objKey != -1L) {
        // The proxy for the found row is built with acceptDefaultValue false and no excluded
        // fields. It is cached before any field is written, so links that lead back to this object
        // reuse it. finally clears the thread-local context even if construction throws.
        try {
          UncheckedRow row = table.getUncheckedRow(objKey);
          List<String> excludeFields = Collections.emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = columnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludeFields = excludeFields;
          realmObjectCopy = new CompanyRealmProxy();
          cache.put(object, realmObjectCopy);
        } finally {
          objectContext.clear();
        }
        // canUpdate is true only when update was requested and a row with the same id exists.
        // Every other case inserts.
        canUpdate = update;
      } else {
        canUpdate = false;
        realmObjectCopy = null;
      }
    } else {
      canUpdate = update;
      realmObjectCopy = null;
    }

    ShowcaseCollection result;
    if (canUpdate) {
      // write all values onto the existing row
      Table table = realm.schema.getTable(ShowcaseCollection.class);
      // The builder collects every column value, including already-copied linked objects, and
      // writes them to the row in one step at updateExistingTopLevelObject. The row is therefore
      // left unchanged until all links have been resolved.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.idIndex, object.getId());
      builder.addInteger(columnInfo.applicationIdIndex, object.getApplicationId());
      builder.addString(columnInfo.titleIndex, object.getTitle());
      builder.addDate(columnInfo.createDateIndex, object.getCreateDate());
      builder.addDate(columnInfo.updateDateIndex, object.getUpdateDate());

      RealmList<TagRecord> descriptions = object.getDescriptions();
      if (descriptions != null) {
        RealmList<TagRecord> descriptionsCopy = new RealmList<TagRecord>();
        // Each element is taken from the cache when it was already copied. Otherwise it is copied
        // through TagRecordRealmProxy with update passed as true, so related rows go through the
        // same update path as this one.
        for (int i = 0; i < descriptions.size(); i++) {
          TagRecord item = descriptions.get(i);
          TagRecord cacheItem = (TagRecord) cache.get(item);
          if (cacheItem != null) {
            descriptionsCopy.add(cacheItem);
          } else {
            RealmSchema linkSchema = realm.schema;
            linkSchema.assertColumnKeysSet();
            descriptionsCopy.add(TagRecordRealmProxy.copyOrUpdate(realm, (TagRecordRealmProxy.TagRecordColumnInfo) linkSchema.columnIndices.getColumnInfo(TagRecord.class), item, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.descriptionsIndex, descriptionsCopy);
      } else {
        // A null list still sets the column, through addEmptyList, instead of leaving it out of
        // the builder.
        ViewHelpers.addEmptyList(builder, columnInfo.descriptionsIndex);
      }

      RealmList<ContactRecord> documents = object.getDocuments();
      if (documents != null) {
        RealmList<ContactRecord> documentsCopy = new RealmList<ContactRecord>();
        for (int i = 0; i < documents.size(); i++) {
          ContactRecord item = documents.get(i);
          ContactRecord cacheItem = (ContactRecord) cache.get(item);
          if (cacheItem != null) {
            documentsCopy.add(cacheItem);
          } else {
            RealmSchema linkSchema = realm.schema;
            linkSchema.assertColumnKeysSet();
            // ContactRecord items are copied through UploadRealmProxy and its column info, which
            // matches the Upload target table declared for these links.
            documentsCopy.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) linkSchema.columnIndices.getColumnInfo(ContactRecord.class), item, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.documentsIndex, documentsCopy);
      } else {
        ViewHelpers.addEmptyList(builder, columnInfo.documentsIndex);
      }

      RealmList<ContactRecord> images = object.getImages();
      if (images != null) {
        RealmList<ContactRecord> imagesCopy = new RealmList<ContactRecord>();
        for (int i = 0; i < images.size(); i++) {
          ContactRecord item = images.get(i);
          ContactRecord cacheItem = (ContactRecord) cache.get(item);
          if (cacheItem != null) {
            imagesCopy.add(cacheItem);
          } else {
            RealmSchema linkSchema = realm.schema;
            linkSchema.assertColumnKeysSet();
            imagesCopy.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) linkSchema.columnIndices.getColumnInfo(ContactRecord.class), item, true, cache, flags));
          }
        }
        builder.addObjectList(columnInfo.imagesIndex, imagesCopy);
      } else {
        ViewHelpers.addEmptyList(builder, columnInfo.imagesIndex);
      }

      ContactRecord logo = object.getLogo();
      if (logo == null) {
        long logoKey = columnInfo.logoIndex;
        // A null logo writes an explicit null into the builder, so the stored link is cleared on
        // update.
        OsObjectBuilder.nativeAddNull(builder.builderPtr, logoKey);
      } else {
        ContactRecord cacheLogo = (ContactRecord) cache.get(logo);
        if (cacheLogo != null) {
          builder.addObject(columnInfo.logoIndex, cacheLogo);
        } else {
          long logoKey = columnInfo.logoIndex;
          RealmSchema linkSchema = realm.schema;
          linkSchema.assertColumnKeysSet();
          builder.addObject(logoKey, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) linkSchema.columnIndices.getColumnInfo(ContactRecord.class), logo, true, cache, flags));
        }
      }
      builder.addBoolean(columnInfo.activeIndex, object.getActive());
      // Writes the collected values onto the row matched by primary key. The result is the proxy
      // made for that row before any copying started.
      builder.updateExistingTopLevelObject();
      result = realmObjectCopy;
    } else {
      // The cache is consulted here too, so an object reached again is not inserted a second time.
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        result = (ShowcaseCollection) cachedObject;
      } else {
        // create a new row from the plain values, then link the related objects
        Table table = realm.schema.getTable(ShowcaseCollection.class);
        // Insertion uses the native builder directly. Scalar columns are added first, then the row
        // is created, and only then are the list and logo links set on the managed copy.
        OsSharedRealm sharedRealm = table.sharedRealm;
        long sharedRealmPtr = sharedRealm.getNativePtr();
        table.m();
        long tablePtr = table.nativeTableRefPtr;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder();
        NativeContext context = sharedRealm.context;
        // Checks the caller's flags for ImportFlag.CHECK_SAME_VALUES_BEFORE_SET. The builder
        // creation below passes both of its boolean flags as false either way.
        flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

        long idKey = columnInfo.idIndex;
        String id = object.getId();
        // A null id is stored as a null primary key, which the nullable key column allows.
        if (id == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, idKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, idKey, id);
        }
        long applicationIdKey = columnInfo.applicationIdIndex;
        // The primitive getter's result is boxed, so the null branch is never taken and
        // applicationId is always added as an integer.
        Integer applicationId = object.getApplicationId();
        if (applicationId == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, applicationIdKey);
        } else {
          OsObjectBuilder.nativeAddInteger(builderPtr, applicationIdKey, applicationId.intValue());
        }
        long titleKey = columnInfo.titleIndex;
        String title = object.getTitle();
        if (title == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, titleKey);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, titleKey, title);
        }
        long createDateKey = columnInfo.createDateIndex;
        Date createDate = object.getCreateDate();
        if (createDate == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, createDateKey);
        } else {
          OsObjectBuilder.nativeAddDate(builderPtr, createDateKey, createDate.getTime());
        }
        long updateDateKey = columnInfo.updateDateIndex;
        Date updateDate = object.getUpdateDate();
        if (updateDate == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, updateDateKey);
        } else {
          OsObjectBuilder.nativeAddDate(builderPtr, updateDateKey, updateDate.getTime());
        }
        long activeKey = columnInfo.activeIndex;
        Boolean active = object.getActive();
        if (active == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, activeKey);
        } else {
          OsObjectBuilder.nativeAddBoolean(builderPtr, activeKey, active);
        }
        UncheckedRow row;
        try {
          // Creates the row from the collected values and wraps its key. The builder is destroyed
          // in finally, so its native memory is released even if creation throws.
          long objKey = OsObjectBuilder.nativeCreateOrUpdateTopLevelObject(sharedRealmPtr,
              tablePtr, builderPtr, false, false);
          row = new UncheckedRow(context, table, objKey);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        // The proxy for the new row is built from the thread-local context using the schema's
        // column info, then the context is cleared and the copy cached before any links are
        // copied, so cyclic references resolve to this copy.
        final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        schema.assertColumnKeysSet();
        ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(ShowcaseCollection.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.realm = realm;
        newObjectContext.row = row;
        newObjectContext.columnInfo = rowColumnInfo;
        newObjectContext.acceptDefaultValue = false;
        newObjectContext.excludeFields = excludeFields;
        CompanyRealmProxy managedCopy = new CompanyRealmProxy();
        result = managedCopy;
        newObjectContext.clear();
        cache.put(object, managedCopy);

        RealmList<TagRecord> descriptions = object.getDescriptions();
        if (descriptions != null) {
          // The new row's managed list is cleared, then each element is taken from the cache or
          // copied with the caller's own update flag, unlike the update branch, which always
          // passes true.
          RealmList<TagRecord> managedDescriptions = managedCopy.getDescriptions();
          managedDescriptions.clear();
          for (int i = 0; i < descriptions.size(); i++) {
            TagRecord item = descriptions.get(i);
            TagRecord cacheItem = (TagRecord) cache.get(item);
            if (cacheItem != null) {
              managedDescriptions.add(cacheItem);
            } else {
              RealmSchema linkSchema = realm.schema;
              linkSchema.assertColumnKeysSet();
              managedDescriptions.add(TagRecordRealmProxy.copyOrUpdate(realm, (TagRecordRealmProxy.TagRecordColumnInfo) linkSchema.columnIndices.getColumnInfo(TagRecord.class), item, update, cache, flags));
            }
          }
        }

        RealmList<ContactRecord> documents = object.getDocuments();
        if (documents != null) {
          RealmList<ContactRecord> managedDocuments = managedCopy.getDocuments();
          managedDocuments.clear();
          for (int i = 0; i < documents.size(); i++) {
            ContactRecord item = documents.get(i);
            ContactRecord cacheItem = (ContactRecord) cache.get(item);
            if (cacheItem != null) {
              managedDocuments.add(cacheItem);
            } else {
              RealmSchema linkSchema = realm.schema;
              linkSchema.assertColumnKeysSet();
              managedDocuments.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) linkSchema.columnIndices.getColumnInfo(ContactRecord.class), item, update, cache, flags));
            }
          }
        }

        RealmList<ContactRecord> images = object.getImages();
        if (images != null) {
          RealmList<ContactRecord> managedImages = managedCopy.getImages();
          managedImages.clear();
          for (int i = 0; i < images.size(); i++) {
            ContactRecord item = images.get(i);
            ContactRecord cacheItem = (ContactRecord) cache.get(item);
            if (cacheItem != null) {
              managedImages.add(cacheItem);
            } else {
              RealmSchema linkSchema = realm.schema;
              linkSchema.assertColumnKeysSet();
              managedImages.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) linkSchema.columnIndices.getColumnInfo(ContactRecord.class), item, update, cache, flags));
            }
          }
        }

        ContactRecord logo = object.getLogo();
        if (logo == null) {
          // setLogo runs after construction has finished, so it takes the managed path and needs a
          // managed logo. The cache or the recursive copy always supplies one.
          managedCopy.setLogo(null);
        } else {
          ContactRecord cacheLogo = (ContactRecord) cache.get(logo);
          if (cacheLogo != null) {
            managedCopy.setLogo(cacheLogo);
          } else {
            RealmSchema linkSchema = realm.schema;
            linkSchema.assertColumnKeysSet();
            managedCopy.setLogo(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) linkSchema.columnIndices.getColumnInfo(ContactRecord.class), logo, update, cache, flags));
          }
        }
      }
    }
    return result;
  }

  /**
   * Builds an unmanaged copy of realmObject, following links at most maxDepth levels down, and
   * returns null past that depth or for null input. The cache records each copy with the
   * shallowest depth it was reached at. A later visit at the same or a greater depth reuses the
   * copy, while a shallower visit refills it so links cut off earlier are copied further. Example:
   * maxDepth 1 from depth 0 copies list items at depth 1, whose own lists become null. The logo is
   * always copied at currentDepth + 1, so at maxDepth it comes back null.
   */
  public static ShowcaseCollection createDetachedCopy(ShowcaseCollection realmObject,
                                                          int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    final ShowcaseCollection unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ShowcaseCollection();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at a depth less than or equal to this one is already at least as complete, so
      // it is returned unchanged.
      if (currentDepth >= cachedObject.minDepth) {
        return (ShowcaseCollection) cachedObject.object;
      }
      unmanagedObject = (ShowcaseCollection) cachedObject.object;
      cachedObject.minDepth = currentDepth; // Reset depth on re-used object.
    }
    // Scalar values are copied at every depth, including maxDepth; only links are cut off by the
    // limit.
    unmanagedObject.setId(realmObject.getId());
    unmanagedObject.setApplicationId(realmObject.getApplicationId());
    unmanagedObject.setTitle(realmObject.getTitle());
    unmanagedObject.setCreateDate(realmObject.getCreateDate());
    unmanagedObject.setUpdateDate(realmObject.getUpdateDate());
    // At the depth limit the list is set to null rather than to an empty list, which lets a
    // detached copy tell a cut-off link apart from an empty one.
    if (currentDepth == maxDepth) {
      unmanagedObject.setDescriptions(null);
    } else {
      RealmList<TagRecord> managedDescriptionsList = realmObject.getDescriptions();
      RealmList<TagRecord> unmanagedDescriptionsList = new RealmList<TagRecord>();
      // The empty list is attached first and then filled, so an item that leads back to this
      // object finds it in the cache with its list already set.
      unmanagedObject.setDescriptions(unmanagedDescriptionsList);
      int nextDepth = currentDepth + 1;
      int size = managedDescriptionsList.size();
      for (int i = 0; i < size; i++) {
          TagRecord item = TagRecordRealmProxy.createDetachedCopy(managedDescriptionsList.get(i), nextDepth, maxDepth, cache);
          unmanagedDescriptionsList.add(item);
        }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.setDocuments(null);
    } else {
      RealmList<ContactRecord> managedDocumentsList = realmObject.getDocuments();
      RealmList<ContactRecord> unmanagedDocumentsList = new RealmList<ContactRecord>();
      unmanagedObject.setDocuments(unmanagedDocumentsList);
      int nextDepth = currentDepth + 1;
      int size = managedDocumentsList.size();
      for (int i = 0; i < size; i++) {
          ContactRecord item = UploadRealmProxy.createDetachedCopy(managedDocumentsList.get(i), nextDepth, maxDepth, cache);
          unmanagedDocumentsList.add(item);
        }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.setImages(null);
    } else {
      RealmList<ContactRecord> managedImagesList = realmObject.getImages();
      RealmList<ContactRecord> unmanagedImagesList = new RealmList<ContactRecord>();
      unmanagedObject.setImages(unmanagedImagesList);
      int nextDepth = currentDepth + 1;
      int size = managedImagesList.size();
      for (int i = 0; i < size; i++) {
          ContactRecord item = UploadRealmProxy.createDetachedCopy(managedImagesList.get(i), nextDepth, maxDepth, cache);
          unmanagedImagesList.add(item);
        }
    }
    // Deep copy of logo
    unmanagedObject.setLogo(UploadRealmProxy.createDetachedCopy(realmObject.getLogo(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.setActive(realmObject.getActive());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("cast")
  public String toString() {
    // An invalid object prints a fixed marker instead of calling getters, since each getter calls
    // checkIfValid before reading the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Builds a form such as Company = proxy[{id:a1},{applicationId:7},...]. Lists appear only as
    // their size and the logo only as Upload or null, so linked objects are never expanded.
    StringBuilder stringBuilder = new StringBuilder("Company = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{applicationId:");
    stringBuilder.append(getApplicationId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getTitle() != null ? getTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createDate:");
    stringBuilder.append(getCreateDate() != null ? getCreateDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateDate:");
    stringBuilder.append(getUpdateDate() != null ? getUpdateDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{descriptions:");
    // The labels use the schema's target table names, Description and Upload, not the Java types
    // TagRecord and ContactRecord.
    stringBuilder.append("RealmList<Description>[").append(getDescriptions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{documents:");
    stringBuilder.append("RealmList<Upload>[").append(getDocuments().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{images:");
    stringBuilder.append("RealmList<Upload>[").append(getImages().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logo:");
    stringBuilder.append(getLogo() != null ? "Upload" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{active:");
    // A null active value prints as null, and a set one prints as true or false.
    stringBuilder.append(getActive() != null ? getActive() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
