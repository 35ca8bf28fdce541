/*
 * Click listener that presses the checkout page's continue button by running a javascript: URL in
 * the pick-up activity's web view. If no element has the id continue_button, the query yields null
 * and the script stops with an error inside the page.
 */
package app.listeners;

import android.view.View;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpContinueClickListener implements View.OnClickListener {

    public final CommonPickUpActivity activity;

    public PickUpContinueClickListener(CommonPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:document.querySelector('#continue_button').click()");
    }
}
