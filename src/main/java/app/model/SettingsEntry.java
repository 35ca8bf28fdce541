/*
 * Stores one setting in Realm as code, label and description text plus a nullable enabled flag,
 * with no primary key, and exposes the four columns through realm get/set pairs. The constructor
 * sets all four to null through their setters, after any Realm context has been injected.
 */
package app.model;

import io.realm.RealmObject;
import db.model.SettingsEntryRealmInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Settings entry
 */
public class SettingsEntry extends RealmObject implements SettingsEntryRealmInterface {
    public SettingsEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The calls go through the setters, not the fields, so any overriding setter in a subclass
        // also runs. Each value ends up null, the same as the field default.
        realmSetEnabled(null);
        realmSetLabel(null);
        realmSetCode(null);
        realmSetDescription(null);
    }

    public String code;
    public String label;
    /**
     * Boxed, so the flag can be true, false or null; the constructor leaves it null.
     */
    public Boolean enabled;
    public String description;

    /**
     * get value
     * @return value
     */
    @Override
    public String realmGetLabel() {
        return label;
    }

    /**
     * @param label value
     */
    @Override
    public void realmSetLabel(String label) {
        this.label = label;
    }

    /**
     * get value
     * @return value
     */
    @Override
    public String realmGetCode() {
        return code;
    }

    /**
     * @param code value
     */
    @Override
    public void realmSetCode(String code) {
        this.code = code;
    }

    /**
     * get value
     * @return value
     */
    @Override
    public Boolean realmGetEnabled() {
        return enabled;
    }

    /**
     * @param enabled value
     */
    @Override
    public void realmSetEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * get value
     * @return value
     */
    @Override
    public String realmGetDescription() {
        return description;
    }

    /**
     * @param description description
     */
    @Override
    public void realmSetDescription(String description) {
        this.description = description;
    }
}
