/*
 * Declares getters and setters for a record's fields: text such as title, slug, url and locale,
 * flags such as pinned, hidden and deleted, numeric score, weight, rank and count, created and
 * updated times, and Realm lists of ContactRecord, ItemVariantInfo and SingleValue. Not every
 * field has both accessors; some have only a getter and some only a setter. getSubtitleText has a
 * default body that throws UnsupportedOperationException, so an implementation that doesn't
 * override it fails on that call even though setSubtitleText is declared.
 */
package app.model2;
import io.realm.*;

import app.model.ContactRecord;
import app.model.ItemVariantInfo;
import app.model.SingleValue;
import io.realm.RealmList;

public interface RecordFieldsInterface {

    void setActive(boolean value);

    /**
     * Score and weight are Double and rank is Integer, so unlike count they can hold null.
     */
    void setScore(Double value);

    void setCount(long value);

    String getHeadline();

    String getSummary();

    boolean isPinned();

    void setRank(Integer value);

    /**
     * The ContactRecord list is written through setItems but read through getEntries; neither
     * getItems nor setEntries is declared.
     */
    void setItems(RealmList<ContactRecord> value);

    void setNotes(RealmList<ItemVariantInfo> value);

    String getCaption();

    boolean isHidden();

    void setHidden(boolean value);

    String getDescription();

    void setTimestamp(long value);

    /**
     * entries
     */
    RealmList<ContactRecord>
            getEntries();


    /**
     * author
     */
    String
            getAuthor();


    boolean isEnabled();

    void setAuthor(String value);

    void setLocale(String value);

    void setSource(String value);

    String getSource();

    boolean isFeatured();

    String getTitle();

    String getSlug();

    String getUrl();

    void setTitle(String value);

    void setSlug(String value);

    void setUrl(String value);

    void setFeatured(boolean value);

    void setEnabled(boolean value);

    /**
     * notes
     */
    RealmList<ItemVariantInfo>
            getNotes();


    /**
     * createdAt
     */
    long
            getCreatedAt();


    void setSubtitle(String value);

    /**
     * updatedAt
     */
    long
            getUpdatedAt();


    void setUpdatedAt(long value);

    /**
     * id
     */
    String
            getId();


    /**
     * weight
     */
    Double
            getWeight();


    void setCaption(String value);

    void setTags(RealmList<SingleValue> tagsList);

    /**
     * tags
     */
    RealmList<SingleValue>
            getTags();


    String getLocale();

    String getDescriptionText();

    boolean isVisible();

    void setWeight(Double value);

    void setCreatedAt(long value);

    String getNote();

    void setNote(String value);

    long getCount();

    void setSubtitleText(String value);

    void setDescription(String value);

    /**
     * subtitle
     */
    String
            getSubtitle();


    void setVisible(boolean value);

    Double getScore();

    /**
     * archived
     */
    boolean
            isArchived();


    Integer getRank();

    void setPinned(boolean value);

    boolean isDeleted();

    void setDeleted(boolean value);

    void setHeadline(String value);

    void setSummary(String value);

    /** Stored by the realm's generated ItemVariantRealmProxy only. */
    default String getSubtitleText() {
        throw new UnsupportedOperationException("getSubtitleText is not a stored field of this class");
    }
}
