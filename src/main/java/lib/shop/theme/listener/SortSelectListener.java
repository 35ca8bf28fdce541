package lib.shop.theme.listener;

import app.alerts.SortSelectionCallback;
import app.model.SortSelection;

import com.belrito.theme5.fragment.Theme5CategoryFragment;

/**
 * A sort picked in the product list's sort panel: paged lists reload from page 1, the others start
 * over from the first product; then the panel closes.
 */
public class SortSelectListener implements SortSelectionCallback {
    public final Theme5CategoryFragment fragment;

    public SortSelectListener(Theme5CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataUpdated(SortSelection sortSelection) {
        fragment.sortSelection = sortSelection;
        if (fragment.isPaging()) {
            fragment.page = 1;
            fragment.reload(Theme5CategoryFragment.getProgressBar(fragment), true);
        } else {
            Theme5CategoryFragment.resetFromStart(fragment);
        }
        Theme5CategoryFragment.hideSortPanelStatic(fragment);
    }
}
