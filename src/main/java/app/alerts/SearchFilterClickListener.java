/*
 * On click, opens the search filter for the item's corner type. When the stored app config's theme
 * is "theme6" it starts CommonSearchFilterActivity with a cornerType extra. Otherwise it calls
 * AppHelper.startSearchFilter, passing null for the remaining arguments.
 */
package app.alerts;

import android.content.Intent;
import android.view.View;

import app.model.ShowcaseItem;
import app.util.AppUtils;

import com.belrito.base.activity.CommonSearchFilterActivity;

import io.realm.Realm;

public class SearchFilterClickListener implements View.OnClickListener{

    public final ShowcaseBuilder holder;
    public final ShowcaseItem item;
    public SearchFilterClickListener(ShowcaseBuilder holder, ShowcaseItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The theme is read from Realm at click time, so a changed config takes effect on the next
        // click.
        if(!AppUtils.getAppConfig(Realm.getDefaultInstance()).getTheme().equals("theme6")){
            AppHelper.startSearchFilter(this.holder.activity, this.item.getCornerType(), null,
                    null, null);
        } else{
            Intent intent = new Intent(this.holder.activity, CommonSearchFilterActivity.class);
            intent.putExtra("cornerType", this.item.getCornerType());
            this.holder.activity.startActivity(intent);
        }
    }
}
