/*
 * Turns a language settings JSONObject into a list of target language strings. It stores
 * language_from through AppUtils.setSourceLanguage, collects language_to from each entry of the
 * languages array, then passes the list on with true. On failure it reports false with no data.
 */
package app.alerts;

import androidx.annotation.Nullable;

import app.shop.request.ResultListener;
import app.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LanguageListCallback implements ResultListener {
    public final ResultListener callback;

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            ResultListener resultListener = this.callback;
            // results[0] must be a JSONObject when success is true. Otherwise the cast or the index
            // throws outside the try.
            JSONObject jSONObject = (JSONObject) results[0];
            ArrayList arrayList = new ArrayList();
            // Any JSON error stops parsing silently, and entries gathered so far are still
            // delivered. For example, a malformed third entry still yields the first two.
            try {
                if (jSONObject.has("language_from")) {
                    AppUtils.setSourceLanguage(jSONObject.getString("language_from"));
                }
                if (jSONObject.has("languages")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("languages");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // An entry that is not a JSONObject throws ClassCastException, which the
                        // catch below absorbs.
                        JSONObject jSONObject2 = (JSONObject) jSONArray.get(i);
                        // Entries without language_to are skipped rather than added as null.
                        if (jSONObject2.has("language_to")) {
                            arrayList.add(jSONObject2.getString("language_to"));
                        }
                    }
                }
            } catch (Exception unused) {
            }
            resultListener.onResult(true, arrayList);
            return;
        }
        // Unlike the success path, no result values are passed here.
        this.callback.onResult(false);
    }

    public LanguageListCallback(ResultListener resultListener) {
        this.callback = resultListener;
    }
}
