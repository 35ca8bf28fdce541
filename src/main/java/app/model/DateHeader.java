package app.model;

import io.realm.RealmObject;

/**
 * Stored element type of a list field; nothing reads its fields yet.
 */
public class DateHeader extends RealmObject {
}
