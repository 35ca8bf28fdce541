/*
 * Animator listener that makes the address activity's content layout visible as soon as an
 * animation begins, so the animated view is on screen from the first frame.
 */
package app.listeners;

import android.view.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrito.base.activity.CommonChooseAdressActivity;

public class AddressAnimationListener extends AnimatorListenerAdapter {

    public final CommonChooseAdressActivity activity;
    
    public AddressAnimationListener(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs before the first frame; the other animator callbacks keep the adapter's empty
        // defaults.
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
