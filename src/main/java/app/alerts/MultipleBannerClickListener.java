package app.alerts;

import android.view.View;

import app.model.ShowcaseEntry;
import app.model.ShowcaseItem;

/**
 * Opens the tapped entry of a multiple-banner section.
 */
public final class MultipleBannerClickListener implements View.OnClickListener {
    public final ShowcaseBuilder holder;
    public final ShowcaseItem section;
    public final ShowcaseEntry entry;

    public MultipleBannerClickListener(ShowcaseBuilder holder, ShowcaseItem section, ShowcaseEntry entry) {
        this.holder = holder;
        this.section = section;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        holder.openItem(entry);
    }
}
