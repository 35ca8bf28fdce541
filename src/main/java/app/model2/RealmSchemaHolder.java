package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnIndices;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * This class maintains cached realm metadata required for interacting with Realm.
 * <p>
 * It acts as a factory for building RealmObjectSchemas and Tables for particular classes and maintains caches of previously retrieved objects.
 */
public abstract class RealmSchemaHolder {

  /**
   * These caches are never evicted, so an entry lives as long as the holder. tablesByName is keyed
   * by converted table name, and tablesByClass by model or proxy class.
   */
  public final Map<String, Table> tablesByName = new HashMap<>();
  public final Map<Class<? extends RealmModel>, Table> tablesByClass = new HashMap<>();
  public final Map<Class<? extends RealmModel>, RealmObjectSchema> columnInfoByClass = new HashMap<>();
  public final Map<String, RealmObjectSchema> columnInfoByName = new HashMap<>();

  public final BaseRealm configuration;
  public final ColumnIndices schema;
  public final ColumnIndices columnIndices;
  public final ColumnIndices columnInfoMap;

  /**
   * schema may be null. Every method that needs column info calls assertColumnKeysSet first, which
   * throws IllegalStateException until schema is set.
   */
  public RealmSchemaHolder(BaseRealm configuration, @Nullable ColumnIndices schema) {
    this.configuration = configuration;
    this.schema = schema;
    this.columnIndices = schema;
    this.columnInfoMap = schema;
  }

  /** Same as assertColumnKeysSet, under the names that some generated classes call. */
  public void checkColumnInfo() {
    assertColumnKeysSet();
  }

  public void ensureInitialized() {
    assertColumnKeysSet();
  }

  /** The in-memory schema never changes, so there is nothing to reload. */
  public void refresh() {
  }

  public Table getTable(Class<? extends RealmModel> clazz) {
    return getTableByClass(clazz);
  }

  public abstract Set<RealmObjectSchema> getRealmObjectSchemas();

  public abstract RealmObjectSchema getRealmObjectSchema(String realmClassName);

  @Nullable
  public abstract RealmObjectSchema findRealmObjectSchema(String className);

  /**
   * Ensures that the column info factory is ready for use.
   *
   * @throws IllegalStateException if used before column keys has been set.
   */
  public final void assertColumnKeysSet() {
    //noinspection ConstantConditions
    if (!(schema != null)) {
      throw new IllegalStateException("Attempt to use column key before set.");
    }
  }

  /**
   * Ensures that the string has actual content by throwing a {@code IllegalArgumentException} if it is null or the empty string
   */
  public void checkNotEmpty(String string, String errorMessage) {
    if (string == null || string.isEmpty()) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  /**
   * Retrieves meta data used to constructing a {@link RealmObjectSchema}.
   *
   * @param internalClassName Java model class name to retrieve schema information for.
   * @return a {@link ColumnInfo} instance with meta data.
   * @throws RealmException if the class is not available in the schema.
   */
  public final ColumnInfo getColumnInfo(String internalClassName) {
    assertColumnKeysSet();
    // When the name cache misses, the model classes are scanned in order. The first match is
    // stored, so later lookups skip the scan.
    ColumnInfo columnInfo = schema.columnInfoByName.get(internalClassName);
    if (columnInfo == null) {
      for (Class<? extends RealmModel> clazz : schema.modelSchema.getClasses()) {
        if (schema.modelSchema.getInternalName(clazz).equals(internalClassName)) {
          columnInfo = schema.getColumnInfoFor(clazz);
          schema.columnInfoByName.put(internalClassName, columnInfo);
          break;
        }
      }
    }
    // A name that matches no model class throws RealmException rather than returning null.
    if (columnInfo == null) {
      throw new RealmException(String.format(Locale.US, "'%s' doesn't exist in current schema.", internalClassName));
    }
    return columnInfo;
  }

  /**
   * Results are cached per class. On a miss the schema object is built from the table and column
   * info of the resolved class.
   */
  public RealmObjectSchema getColumnInfoByClass(Class<? extends RealmModel> clazz) {
    RealmObjectSchema realmObjectSchema = columnInfoByClass.get(clazz);
    if (realmObjectSchema != null) {
      return realmObjectSchema;
    }

    Class<? extends RealmModel> originalClass = Util.a(clazz);
    boolean cachedOriginal = originalClass.equals(clazz);
    if (cachedOriginal) {
      realmObjectSchema = columnInfoByClass.get(originalClass);
    }
    if (realmObjectSchema == null) {
      Table table = getTableByClass(clazz);
      BaseRealm realm = configuration;
      assertColumnKeysSet();
      ColumnInfo info = schema.getColumnInfoFor(originalClass);
      realmObjectSchema = new DynamicRealmObjectSchema(realm, this, table, info);
      columnInfoByClass.put(originalClass, realmObjectSchema);
    }
    if (cachedOriginal) {
      columnInfoByClass.put(clazz, realmObjectSchema);
    }
    return realmObjectSchema;
  }

  /**
   * Retrieves a {@link Table} for a given Realm Java class. If this is a proxy class the underlying model class is resolved.
   *
   * @param clazz Realm Java model class or proxy class.
   * @return {@link Table} representing the given class.
   */
  public Table getTableByClass(Class<? extends RealmModel> clazz) {
    // On a cache miss the table is fetched from the shared realm by the class's internal name,
    // then cached under the resolved class.
    Table table = tablesByClass.get(clazz);
    if (table != null) {
      return table;
    }
    Class<? extends RealmModel> originalClass = Util.a(clazz);
    boolean cachedOriginal = originalClass.equals(clazz);
    if (cachedOriginal) {
      table = tablesByClass.get(originalClass);
    }
    if (table == null) {
      String className = configuration.configuration.schemaMediator.getInternalName(originalClass);
      String tableName = Table.q(className);
      table = configuration.sharedRealm.getTable(tableName);
      tablesByClass.put(originalClass, table);
    }
    if (cachedOriginal) {
      tablesByClass.put(clazz, table);
    }
    return table;
  }

  public Table getTableByName(String className) {
    // Lookups use the converted name, so callers pass the class name and never the table name.
    String tableName = Table.q(className);
    Table table = tablesByName.get(tableName);
    if (table != null) {
      return table;
    }
    table = configuration.sharedRealm.getTable(tableName);
    tablesByName.put(tableName, table);
    return table;
  }
}
