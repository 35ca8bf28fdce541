/*
 * Adapts a native OsList into a realm list of BSON ObjectId values. add, insert and set cast the
 * value to ObjectId and pass its string form to the native list, so a value of another type throws
 * ClassCastException. validate accepts null and ObjectId and rejects any other type with an
 * IllegalArgumentException that names both types. get casts the element at index to ObjectId.
 */
package app.model2;

import io.realm.internal.OsList;
import io.realm.BaseRealm;
import io.realm.ManagedList;

import java.util.Locale;

import javax.annotation.Nullable;

import org.bson.types.ObjectId;

public final class ObjectIdList extends ManagedList {
  public ObjectIdList(BaseRealm baseRealm, OsList osList, Class clazz) {
    super(baseRealm, osList, clazz);
  }

  @Override
  public void add(Object value) {
    ObjectId objectId = (ObjectId) value;
    OsList.nativeAddObjectId(osList.nativePtr, objectId.toString());
  }

  @Override
  public void validate(@Nullable Object value) {
    // null value can be assigned
    if (value == null) {
      return;
    }
    // The object can be an instance of ObjectId.
    if (!(value instanceof ObjectId)) {
      String errorMessage = String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
              "org.bson.types.ObjectId",
              value.getClass().getName());
      throw new IllegalArgumentException(errorMessage);
    }
  }

  @Nullable
  @Override
  public Object get(int index) {
    return (ObjectId) osList.a(index);
  }

  @Override
  public void insert(int index, Object value) {
    ObjectId objectId = (ObjectId) value;
    OsList.nativeInsertObjectId(osList.nativePtr, index, objectId.toString());
  }

  @Override
  public void set(int index, Object value) {
    ObjectId objectId = (ObjectId) value;
    OsList.nativeSetObjectId(osList.nativePtr, index, objectId.toString());
  }
}
