package app.menu.adapter;

import android.view.View;

import app.model.Menu;
import b.s.f.r.model.MenuClickModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the clicked menu item, wrapped in a MenuClickModel, to a shared event channel.
 */
public class MenuItemClickListener implements View.OnClickListener {

    public final Menu item;

    /**
     * The adapter argument is accepted but not stored.
     */
    public MenuItemClickListener(MenuAdapter menuAdapter, Menu menu) {
        item = menu;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MenuClickModel(item));
    }
}
