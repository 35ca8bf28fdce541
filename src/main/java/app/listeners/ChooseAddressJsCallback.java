/*
 * Last step of the pick-up selection started by AddressPageClient. Once the page has evaluated the
 * click script, this shows the activity's pick-up layout on the UI thread. The script's result is
 * ignored, so the layout appears whether or not the click matched an input.
 */
package app.listeners;

import android.view.View;
import android.webkit.ValueCallback;

import com.belrito.base.activity.CommonChooseAdressActivity;

public class ChooseAddressJsCallback implements ValueCallback {

    public final AddressPageClient client;

    public ChooseAddressJsCallback(AddressPageClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveValue(Object o) {
        
        client.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonChooseAdressActivity.getPickupLayout(client.activity).setVisibility(View.VISIBLE);
            }
        });
    }
}
