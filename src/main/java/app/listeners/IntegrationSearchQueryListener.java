/*
 * Handles typing and submitting in the search box of the integration search screen. A submit
 * resets paging, stores the query and reloads products. Each text change also resets paging and
 * shows the suggestion list if it is hidden. Empty text then posts a RawPayload with null data on
 * the EventBus; other text fetches suggestions from whichever search provider the shop config
 * enables. Suggestions reach subscribers as a RawPayload carrying the JSON object, posted from the
 * UI thread. Failed or non-JSON results post nothing.
 */
package app.listeners;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import app.util.AppUtils;
import app.core.util.common.RequestTags;
import app.alerts.AppHelper;
import app.model.ShopConfig;
import b.s.f.r.model.detail.RawPayload;
import app.shop.request.JsonPostRequest;
import app.shop.request.ResultListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class IntegrationSearchQueryListener implements SearchView.OnQueryTextListener {
   
    public final IntegrationSearchFilterActivity activity;
    public IntegrationSearchQueryListener(IntegrationSearchFilterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onQueryTextSubmit(String query) {
        // The page index is reset before loading, so a new query starts at page 0 instead of
        // continuing the previous query's paging.
        activity.pageIndex = 0;
        this.activity.setSearchQuery(query);
        // Returning true tells the SearchView that the submit was handled, so it does not run its
        // default action.
        this.activity.loadProducts(true);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Any edit resets paging, because the product list now belongs to different text.
        this.activity.pageIndex = 0;
        if (!this.activity.suggestionsVisible) {
            this.activity.showSuggestions();
        }
        // TextUtils.isEmpty is true for both null and "", so both cases post a payload whose data
        // is null and make no request.
        if (TextUtils.isEmpty(query)) {
            RawPayload emptyPayload = new RawPayload();
            emptyPayload.data = null;
            EventBus.getDefault().post(emptyPayload);
        } else {
            // This id is derived from the activity's collection field and scopes the suggestion
            // URL for both providers.
            String collectionId = AppHelper.decodeCollectionId(this.activity.collection);

            // This is the shared result path for both providers. It re-posts only a successful
            // result whose first element is a JSONObject. For example, onResult(true, json) posts
            // json, while onResult(false, error) or onResult(true) with no arguments post nothing.
            ResultListener qListener = new ResultListener() {
                @Override
                public void onResult(boolean isSuccess, @Nullable Object... erroObj) {
                    IntegrationSearchQueryListener.this.activity.runOnUiThread(() -> {
                        if (isSuccess && erroObj != null && erroObj.length > 0 && (erroObj[0] instanceof JSONObject)) {
                            RawPayload payload = new RawPayload();
                            payload.data = (JSONObject) erroObj[0];
                            EventBus.getDefault().post(payload);
                        }
                    });
                }
            };  
        
          
            // The isSearchSpringEnabled branch is checked first, so if both flags are on only that
            // provider is used. If neither flag is on, the text change makes no request.
            if (ShopConfig.isSearchSpringEnabled()) {
                final String finalRequest = AppUtils.buildSuggestionUrl(query, collectionId);
                String siteId = ShopConfig.getSearchSpringSiteId();
                HashMap<String, Object> params = new HashMap<>();
                params.put("siteId", siteId);
                params.put("query", query);
                // The resulting body looks like {"siteId": ..., "query": "shirt",
                // "suggestionCount": 4}; the map order does not matter.
                params.put("suggestionCount", 4);                
                JSONObject jsonObject = new JSONObject(params);
                // Both the success response and the error go to AppUtils handlers, which report
                // through qListener.
                JsonPostRequest request = new JsonPostRequest(Request.Method.POST, finalRequest, jsonObject, new Response.Listener<JSONObject>() {
                    @Override 
                    public void onResponse(JSONObject response) { 
                        AppUtils.handleSuggestionResponse(qListener, response);
                    } 
                }, new Response.ErrorListener() { 
                    @Override 
                    public void onErrorResponse(VolleyError error) { 
                        AppUtils.handleSuggestionError(qListener, error);
                    } 
                });                
                // Cancel any in-flight suggestion requests first so stale responses for older text
                // don't overwrite newer ones.
                request.setTag(RequestTags.SEARCH_SUGGESTIONS);
                // cancelAll only affects requests already in the queue, so the new request, tagged
                // just above, survives and is added on the next line.
                AppUtils.getRequestQueue().cancelAll(RequestTags.SEARCH_SUGGESTIONS);
                AppUtils.getRequestQueue().add(request);                
            } else if (ShopConfig.isBoostSearchEnabled()) {
                // The other provider uses the same URL builder and the same qListener, but goes
                // through AppUtils.fetchSuggestions.
                AppUtils.fetchSuggestions(AppUtils.buildSuggestionUrl(query, collectionId), qListener);
            }
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }

}
