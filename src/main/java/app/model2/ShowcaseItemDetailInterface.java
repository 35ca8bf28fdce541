package app.model2;

import app.model.ContactRecord;

/**
 * Accessors of the stored fields of {@link app.model.ShowcaseEntry} (the realm's generated proxy interface).
 */
public interface ShowcaseItemDetailInterface {
    void setImage(ContactRecord image);
    void setDescription(final String description);
    String getTargetId();
    void setHandle(final String handle);
    String getHandle();
    void setLinkUrl(final String linkUrl);
    ContactRecord getImage();
    String getId();
    void setId(final String id);
    void setTitle(final String title);
    String getTitle();
    String getLinkUrl();
    void setTargetId(final String targetId);
    String getTargetType();
    void setIconUrl(final String iconUrl);
    void setTargetType(final String targetType);
    String getIconUrl();
    void setLabel(final String label);
    String getLabel();
    String getDescription();
}
