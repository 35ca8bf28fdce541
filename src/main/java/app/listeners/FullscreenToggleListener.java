/*
 * Switches the showcase activity's window in and out of fullscreen when the fullscreen controller
 * reports a change. Entering sets the fullscreen and keep-screen-on window flags and hides the
 * toolbar. Leaving clears both flags, zeroes the container padding and shows the toolbar again.
 */
package app.listeners;

import android.view.View;
import android.view.WindowManager;

import app.resources.AlertViewIds;
import app.alerts.FullscreenController;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

/**
 * Listener for fullscreen toggles for the Showcase WebView.
 */
public class FullscreenToggleListener implements FullscreenController.FullscreenListener {

    public final CommonShowcaseUrlActivity activity;

    public FullscreenToggleListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreenEnabled) {
        if (isFullscreenEnabled) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // The flags are OR-ed in so that the window's other flags stay set, and setAttributes
            // is what applies the change to the window.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            // The toolbar is looked up by id each time and may be absent from the layout, so it is
            // only touched when found.
            if (activity.findViewById(AlertViewIds.toolbar) != null) {
                activity.findViewById(AlertViewIds.toolbar).setVisibility(View.GONE);
            }
        } else {
            activity.containerView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // AND with the complement clears just these two flags and keeps every other flag as it
            // was.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            if (activity.findViewById(AlertViewIds.toolbar) != null) {
                activity.findViewById(AlertViewIds.toolbar).setVisibility(View.VISIBLE);
            }
        }
    }
}
