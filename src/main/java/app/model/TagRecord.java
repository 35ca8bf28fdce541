package app.model;

import app.model2.TitledValue;
import io.realm.RealmObject;

/**
 * Stored element type of a list field; nothing reads its fields yet.
 */
public class TagRecord extends RealmObject implements TitledValue {
}
