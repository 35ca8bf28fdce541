/*
 * Animator listener for closing the variant panel. The close button is disabled while the
 * animation runs. When it ends, the variant layout is hidden, the button is enabled again and the
 * activity's back handling runs.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

public class VariantAnimationListener extends AnimatorListenerAdapter {

    public final ChooseVariantActivity activity;
    public VariantAnimationListener(ChooseVariantActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Disabling the button stops a second tap from starting another close while this one
        // plays.
        activity.closeButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.variantLayout.setVisibility(View.GONE);
        activity.closeButton.setEnabled(true);
        // Back handling comes last, after the layout is gone and the button is usable again.
        activity.onBackPressed();
    }
}
