package app.listeners;

import android.view.View;

import b.u.a.a_2;

import com.belrito.base.activity.CommonWebCheckoutActivity;

/**
 * Animation listener for the checkout container. Only c does any work.
 */
public class CheckoutDrawerListener implements a_2.a_3 {

    public final CommonWebCheckoutActivity activity;

    public CheckoutDrawerListener(CommonWebCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(a_2 animation) {
        // Hides the container and clears the animating flag so that another animation can start.
        activity.containerView.setVisibility(View.GONE);
        activity.animating = false;
    }

    @Override
    public void a(a_2 animation) {
        
    }

    @Override
    public void b(a_2 animation) {

    }
}
