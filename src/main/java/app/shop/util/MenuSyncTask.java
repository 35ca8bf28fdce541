package app.shop.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.model.Menu;
import app.shop.request.ResultListener;

import java.util.List;

/**
 * Gets the menus back from translation (changed in place) and saves them on the main thread.
 */
public final class MenuSyncTask implements ResultListener {
    public final ResultListener listener;
    public final List<Menu> items;

    public MenuSyncTask(ResultListener listener, List<Menu> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... data) {
        new Handler(Looper.getMainLooper()).post(new MenuSaveTask(items, listener));
    }
}
