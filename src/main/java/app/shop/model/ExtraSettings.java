package app.shop.model;

import app.model.LabelEntry;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The shop's extra settings of the initial config, kept as key/value entries the way the integrations keep
 * theirs. The app keeps one, under id 1.
 */
public class ExtraSettings extends RealmObject {

    @PrimaryKey
    public int id;
    public RealmList<LabelEntry> values;
}
