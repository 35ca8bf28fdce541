/*
 * Click listener that chooses the pick-up location in the checkout page. It clicks the radio input
 * whose name is checkout[pick_up_in_store][handle] and whose value equals the configured pick-up
 * handle. The script's result is received and ignored.
 */
package app.listeners;

import android.view.View;
import android.webkit.ValueCallback;

import app.alerts.AppHelper;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpJsClickListener implements View.OnClickListener {
    
    public final CommonPickUpActivity activity;

    public PickUpJsClickListener(CommonPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder script = new StringBuilder("(function() { document.querySelector('input[name=\"checkout[pick_up_in_store][handle]\"][value=\"");
        // Each '%' and '.' in the handle gets a backslash in front of it, so a handle of store.1
        // appears as store\.1 in the script text.
        script.append(AppHelper.getPickUpHandle().replace("%", "\\%").replace(".", "\\."));
        script.append("\"]').click()})()");
        activity.webView.evaluateJavascript(script.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                
            }
        });
    }
}
