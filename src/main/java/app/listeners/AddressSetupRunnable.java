/*
 * Runnable that moves the address activity out of its loading state and shows an empty address
 * list. It enables the continue button, hides the loading view, gives the recycler view a vertical
 * linear layout and an adapter over a new empty list, then fades the content layout in.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.ArrayList;

public class AddressSetupRunnable implements Runnable {

    public final CommonChooseAdressActivity activity;

    public AddressSetupRunnable(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    /**
     * Every step touches views, so this must run on the main thread.
     */
    @Override
    public void run() {
        activity.continueButton.setEnabled(true);
        activity.loadingView.setVisibility(View.GONE);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // AddressAdapter is an inner class of the activity, which is why the activity.new syntax
        // is needed; each run starts it with an empty list.
        activity.recyclerView.setAdapter(activity.new AddressAdapter(new ArrayList<>()));
        YoYo.AnimationComposer animator = YoYo.with(Techniques.FadeIn);
        // The layout becomes visible when the animation starts, so the fade-in is actually seen;
        // this is the same step AddressAnimationListener performs.
        animator.withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            }
        });
        animator.playOn(activity.contentLayout);
    }

}
