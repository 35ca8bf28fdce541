/*
 * Applies translated text to blog articles: on success it parses the JSONObject in result[0]
 * against updates into OptionItems, writes each matching value into the BlogArticle at that
 * option's index, and forwards the same blogs list to callback. On failure blogs goes on
 * unchanged, still reported as true.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.model.BlogArticle;

import b.s.f.r.option.OptionItem;

import app.shop.request.ResultListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BlogUpdateCallback implements ResultListener {
    public final ArrayList updates;
    public final List blogs;
    public final ResultListener callback;

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success) {
            ArrayList<OptionItem> options = AppUtils.parseOptionItems(
                    (JSONObject) result[0],
                    updates
            );
            List blogList = blogs;
            // option.id indexes blogs, so an id beyond the list throws and callback is never
            // called.
            for (OptionItem option : options) {
                // Only options with slug "blog" count. For example, slug "blog", name "keyDesc",
                // id 2 sets the body HTML of blogs.get(2). Names other than keyName and keyDesc
                // are ignored.
                if (option.slug.equals("blog")) {
                    if (option.name.equals("keyName")) {
                        String value = option.description;
                        ((BlogArticle) blogList.get(option.id)).setTitle(value);
                    } else if (option.name.equals("keyDesc")) {
                        String value = option.description;
                        ((BlogArticle) blogList.get(option.id)).setBodyHtml(value);
                    }
                }
            }
            callback.onResult(true, blogList);
        } else {
            callback.onResult(true, blogs);
        }
    }

    public BlogUpdateCallback(ArrayList arrayList, List list, ResultListener resultListener) {
        this.updates = arrayList;
        this.blogs = list;
        this.callback = resultListener;
    }
}
