/*
 * Click listener that clicks a checkout-page button found by a fixed structural CSS path: the
 * third list item in the shipping-address section's content. Any change to those nesting levels or
 * that item position makes the script find nothing to click.
 */
package app.listeners;

import android.view.View;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpNthButtonClickListener implements View.OnClickListener {
    
    public final CommonPickUpActivity activity;

    public PickUpNthButtonClickListener(CommonPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:document.querySelector('body > div > div > div > main > div.step > form > div.step__sections > div.section.section--shipping-address > div.section__content > div > ul > li:nth-child(3) > button').click()");
    }
}
