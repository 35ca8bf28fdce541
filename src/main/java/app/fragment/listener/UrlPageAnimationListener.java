package app.fragment.listener;

import android.view.View;

import b.u.a.a_2;

import com.belrito.base.fragment.CommonUrlFragment;

/**
 * Animation listener that hides the URL page overlay and clears its flag when callback c fires.
 */
public class UrlPageAnimationListener implements a_2.a_3 {
    public final CommonUrlFragment fragment;

    public UrlPageAnimationListener(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(a_2 source) {
        fragment.overlayLayout.setVisibility(View.GONE);
        fragment.overlayVisible = false;
    }

    @Override
    public void a(a_2 source) {
    }

    @Override
    public void b(a_2 source) {
    }
}
