package app.model2;

import app.model.ShowcaseSetting;

/**
 * Access to an owner setting and an int size.
 */
public interface OwnerAccessor {
    ShowcaseSetting getOwner();
    void setOwner(ShowcaseSetting owner);

    int getSize();
    void setSize(int size);
}
