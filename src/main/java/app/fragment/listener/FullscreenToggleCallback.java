/*
 * Applies fullscreen changes to the host activity's window. Entering fullscreen sets the
 * fullscreen and keep-screen-on flags and hides the toolbar. Leaving clears both flags, zeroes the
 * overlay padding and shows the toolbar again.
 */
package app.fragment.listener;

import android.view.View;
import android.view.WindowManager;

import app.resources.AlertViewIds;
import app.alerts.FullscreenController;

import com.belrito.base.fragment.CommonUrlFragment;

public class FullscreenToggleCallback implements FullscreenController.FullscreenListener {
    public final CommonUrlFragment fragment;

    public FullscreenToggleCallback(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        // getActivity() is used without a null check, so the fragment must be attached whenever
        // this callback fires.
        if (isFullscreen) {
            // The flags are changed on the window's current attributes with OR and AND-NOT, so
            // other window flags are kept. setAttributes is then needed for the change to apply.
            WindowManager.LayoutParams attrs = fragment.getActivity().getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            fragment.getActivity().getWindow().setAttributes(attrs);
            // The toolbar lookup can return null when the host layout has no such view; then only
            // the window flags change.
            if (fragment.getActivity().findViewById(AlertViewIds.toolbar) != null) {
                fragment.getActivity().findViewById(AlertViewIds.toolbar).setVisibility(View.GONE);
            }
        } else {
            fragment.overlayLayout.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attrs = fragment.getActivity().getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            fragment.getActivity().getWindow().setAttributes(attrs);
            if (fragment.getActivity().findViewById(AlertViewIds.toolbar) != null) {
                fragment.getActivity().findViewById(AlertViewIds.toolbar).setVisibility(View.VISIBLE);
            }
        }
    }
}
