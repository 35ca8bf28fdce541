/*
 * Stores one entry under a string primary key, code, with a label, category, description and
 * enabled flag. It doubles as an app message: getMessage, getShowType, isShown, isRead and
 * setShown read or write description, label and enabled under message names. Equality and hashing
 * go by code and accept a null code.
 */
package app.model;

import app.model2.ApplicationMessageRealmInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Record extends RealmObject implements ApplicationMessageRealmInterface {
    
    @PrimaryKey
    public String code;
    public String label;
    public String category;
    public String description;
    public boolean enabled;

    public Record() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        Record record = (Record) o;
        // Null-safe on code: two Records with null codes are equal, while a null code never equals
        // a set one.
        return null != getCode()
                ? getCode().equals(record.getCode())
                : null == record.getCode();
    }

    @Override
    public int hashCode() {
        // Zero for a null code, which keeps hashing consistent with equals treating null codes as
        // equal.
        return null != getCode() ? getCode().hashCode() : 0;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The popup text of an app message.
     */
    public String getMessage() {
        return description;
    }

    /**
     * How often an app message pops up: ONCE or ALWAYS.
     */
    public String getShowType() {
        return label;
    }

    /**
     * Whether the message was shown (read) already.
     */
    public boolean isShown() {
        return enabled;
    }

    /**
     * Writes the same field as setEnabled. Marking a message shown therefore also makes isEnabled,
     * isShown and isRead return true.
     */
    public void setShown(boolean shown) {
        this.enabled = shown;
    }

    /**
     * Reads the same field as isShown, so both names give the same answer.
     */
    public boolean isRead() {
        return enabled;
    }
}
