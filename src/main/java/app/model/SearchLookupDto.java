/*
 * Realm-storable pair of lists, ItemKey categories and KeyValueEntry tags, compared and hashed by
 * the contents of both lists and printed as an indented block.
 */
package app.model;

import app.model2.SearchLookupInterface;

import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * Accessor pair shape comes from SearchLookupInterface; equality, hashing and printing read through those accessors
 * rather than the fields directly.
 */
public class SearchLookupDto extends io.realm.RealmObject implements SearchLookupInterface {

    public io.realm.RealmList<ItemKey> categories;
    public io.realm.RealmList<KeyValueEntry> tags;

    /**
     * A Realm proxy subclass also runs this constructor, so its object context is injected before
     * any field is touched; plain instances skip that step.
     */
    public SearchLookupDto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.categories = null;
        this.tags = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchLookupDto that = (SearchLookupDto) o;
        // Objects.equals treats two null lists as equal and otherwise uses the list's own
        // element-by-element comparison.
        return Objects.equals(getCategories(), that.getCategories()) && Objects.equals(getTags(), that.getTags());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCategories(), getTags());
    }

    @Override
    public String toString() {
        return "class SearchLookupDto {\n" +
                "    categories: " + toIndentedString(getCategories()) + "\n" +
                "    tags: " + toIndentedString(getTags()) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A value that prints as a, a newline, then b comes out with four spaces before b, which
        // lines nested lines up under the field name.
        return o.toString().replace("\n", "\n    ");
    }


    @Override
    public RealmList<KeyValueEntry> getTags() {
        return tags;
    }

    @Override
    public void setTags(RealmList<KeyValueEntry> value) {
        this.tags = value;
    }

    @Override
    public RealmList<ItemKey> getCategories() {
        return categories;
    }

    @Override
    public void setCategories(RealmList<ItemKey> value) {
        this.categories = value;
    }
}
