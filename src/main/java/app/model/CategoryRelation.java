package app.model;

import io.realm.RealmObject;

/**
 * Stored element type of a field of the realm's generated MenuRealmProxy; nothing reads its fields yet.
 */
public class CategoryRelation extends RealmObject {
}
