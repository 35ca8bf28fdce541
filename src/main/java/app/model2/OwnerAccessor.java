package app.model2;

import app.model.ShowcaseSetting;

/**
 * Access to an owner setting and an int index.
 */
public interface OwnerAccessor {
    ShowcaseSetting getOwner();
    void setOwner(ShowcaseSetting owner);

    int getIndex();
    void setIndex(int index);
}
