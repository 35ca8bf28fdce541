/*
 * Turns the p6 nodes held by the source into categories, using the application's category DTO list
 * for each conversion. It appends them to the caller's categories list and then saves that whole
 * list. The callback receives only the save's success flag. The list passed to the constructor is
 * changed in place, so the caller sees the added categories once run returns.
 */
package app.shop.request;

import androidx.annotation.Nullable;

import app.alerts.ResultCallback;
import app.util.AppUtils;

import b.v.a.c_2;
import b.v.a.p6;
import b.v.a.v8;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmList;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryLoadTask implements Runnable {
    public final ArrayList categories;
    public final ResultCallback callback;
    public final c_2 source;

    public CategoryLoadTask(c_2 source, ArrayList categories, ResultCallback callback) {
        this.source = source;
        this.categories = categories;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The source must be a c_2.b_2 whose a.b is a v8; any other shape throws
        // ClassCastException before anything is added.
        List<p6> result = ((v8) ((c_2.b_2) this.source).a.b).o();
        ArrayList target = this.categories;
        List<CategoryDto> categoryDtos = BelritoApplication.instance.categoryList;
        RealmList localCategories = new RealmList();
        Iterator iterator = result.iterator();

        while(iterator.hasNext()) {
            p6 node = (p6)iterator.next();
            // Null nodes are skipped, so fewer categories than nodes can come back.
            if (node != null) {
                localCategories.add(AppUtils.toCategory((b.v.a.r2)node, categoryDtos));
            }
        }

        // Appended rather than replaced, so entries already in the list stay ahead of the new ones
        // and are saved with them.
        target.addAll(localCategories);
        ArrayList categories = this.categories;
        Realm.getDefaultInstance();
        AppUtils.saveCategories(categories, new ResultListener() {
            @Override public void onResult(boolean flag, @Nullable Object... arr) {
                // Only the flag is forwarded; any extra values from the save are dropped.
                CategoryLoadTask.this.callback.onResult(flag);
            }
        });
    }
}
