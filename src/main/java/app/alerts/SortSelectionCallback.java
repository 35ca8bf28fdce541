package app.alerts;

import app.model.SortSelection;

/**
 * Callback that receives the updated SortSelection through onDataUpdated.
 */
public interface SortSelectionCallback {
    void onDataUpdated(SortSelection sortSelection);

}
