/*
 * Click listener for one grid cell. It keeps the adapter and the ShowcaseEntry given at
 * construction, and on click it asks the adapter's builder to open that entry.
 */
package app.alerts;

import android.view.View;

import app.model.ShowcaseEntry;

public class ItemClickListener implements View.OnClickListener{

    public final ShowcaseBuilder.GridAdapter owner;

    public final ShowcaseEntry item;

    public ItemClickListener(ShowcaseBuilder.GridAdapter owner, ShowcaseEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.builder.openItem(this.item);
    }
}
