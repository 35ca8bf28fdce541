/*
 * Stores a title and a summary under a string primary key, and bases equality and hashing on that
 * key alone.
 */
package app.model;

import java.util.Objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KeyedItem extends RealmObject {
    @PrimaryKey
    public String key;
    public String title;
    public String summary;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        KeyedItem that = (KeyedItem) o;
        // Objects.equals makes two null keys equal instead of throwing.
        return Objects.equals(getKey(), that.getKey());
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the key in a one-element array, so a null key hashes to 31 and a key
        // k to 31 + k.hashCode().
        return Objects.hash(getKey());
    }

    public KeyedItem() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getKey() {
        return key;
    }
}
