package com.belrito.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import app.model.Menu;
import app.util.AppUtils;
import b.s.f.r.model.MenuIdModel;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the themed activities: the fragment swap delay and the menu helpers shared by themes.
 */
public class ThemeBaseActivity extends BelritoBaseActivity {
    /**
     * Delay in ms before a page opened from the menu replaces the current one, so the drawer can
     * close first; 0 swaps at once.
     */
    public static int animationDuration = 320;

    /**
     * Highlights the menu entry that opens the given category (collection id) by posting its menu
     * id as a MenuIdModel. Categories no menu entry opens are left as they are.
     */
    public static void selectCategory(String categoryId) {
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }
        for (Menu menu : AppUtils.getMenus(Realm.getDefaultInstance())) {
            if (categoryId.equals(menu.shopifyCategoryId) || categoryId.equals(menu.getShopifyCategoryUniqueId())
                    || categoryId.equals(menu.categoryId)) {
                EventBus.getDefault().post(new MenuIdModel(menu.getId()));
                return;
            }
        }
    }

    /**
     * A tap on the logo opens the first menu item (the home page).
     */
    public static void onLogoClick(ListView menuList, View view) {
        if (menuList.getAdapter() == null || menuList.getAdapter().getCount() == 0) {
            return;
        }
        menuList.performItemClick(menuList.getAdapter().getView(0, null, menuList), 0, menuList.getAdapter().getItemId(0));
    }
}
