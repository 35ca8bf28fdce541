package app.fragment.listener;

import android.view.View;

import b.u.a.a_2;

import com.belrito.base.fragment.CommonPageFragment;

/**
 * Animation listener that hides the page overlay and clears its flag when callback c fires; a and
 * b do nothing.
 */
public class PageAnimationListener implements a_2.a_3 {
    public final CommonPageFragment fragment;

    public PageAnimationListener(CommonPageFragment fragment) {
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
