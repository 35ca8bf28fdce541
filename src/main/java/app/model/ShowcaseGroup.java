/*
 * Realm-stored showcase group keyed by an int id, with a label, a list of CompositeKeyEntry
 * entries and a ThemeRecord theme; each accessor reads or writes one field, and entries stays null
 * until setEntries is called.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import app.model2.ShowcaseGroupRealmInterface;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

public class ShowcaseGroup extends RealmObject implements ShowcaseGroupRealmInterface {
    @PrimaryKey
    public int id;
    public String label;
    public RealmList<CompositeKeyEntry> entries;
    public ThemeRecord theme;

    /**
     * Only Realm proxy instances inject their context here; plain instances keep id 0 and null
     * fields, so two unsaved groups both carry id 0.
     */
    public ShowcaseGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public RealmList getEntries() {
        return this.entries;
    }

    @Override
    public void setTheme(ThemeRecord theme) {
        this.theme = theme;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setEntries(RealmList entries) {
        this.entries = entries;
    }

    @Override
    public ThemeRecord getTheme() {
        return theme;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
