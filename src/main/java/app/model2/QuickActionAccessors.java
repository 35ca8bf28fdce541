package app.model2;

import app.model.ContentItem;

/**
 * Accessors of the stored fields of {@link app.model.QuickAction} (the realm's generated proxy interface).
 */
public interface QuickActionAccessors {
    ContentItem getPrimaryAction();
    void setPrimaryAction(ContentItem primaryAction);
    int getRowId();
    void setRowId(int rowId);
    ContentItem getSecondaryAction();
    void setSecondaryAction(ContentItem secondaryAction);
}
