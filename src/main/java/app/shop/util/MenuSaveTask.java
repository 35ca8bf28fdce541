package app.shop.util;

import app.model.Menu;
import app.shop.request.ResultListener;

import io.realm.Realm;

import java.util.List;

/**
 * Writes the menus in one transaction, then reports the saved list to the listener. A failure
 * while writing reports false.
 */
public final class MenuSaveTask implements Runnable {
    public final List<Menu> items;
    public final ResultListener listener;

    public MenuSaveTask(List<Menu> items, ResultListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (Menu menu : items) {
                realm.copyToRealmOrUpdate(menu);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onResult(false);
            return;
        }
        listener.onResult(true, items);
    }
}
