/*
 * Scroll callback for an observable web view that writes the same debug log line on every scroll
 * change, whatever the positions.
 */
package app.fragment.listener;

import android.util.Log;

import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.view.ObservableWebView;

public class FooterScrollLogger implements ObservableWebView.OnScrollChangedCallback {
    public FooterScrollLogger(CommonFooterDetailFragment fragment) {
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        Log.d("TESTSCROLLFOOTER", "onScroll: YESS");
    }
}
