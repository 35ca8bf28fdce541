package app.alerts;

import app.model.SortSelection;

/**
 * Delivers the chosen sort selection.
 */
public interface VariantCallback {
    void onDataUpdated(SortSelection sortSelection);

}
