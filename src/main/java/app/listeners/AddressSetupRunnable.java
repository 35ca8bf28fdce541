package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.i.a.a.b_2;
import b.i.a.a.c_2;
import b.u.a.a_2;

import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.ArrayList;

/**
 * Prepares the address screen with an empty list and fades the content in.
 */
public class AddressSetupRunnable implements Runnable {

    public final CommonChooseAdressActivity activity;

    public AddressSetupRunnable(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.continueButton.setEnabled(true);
        activity.loadingView.setVisibility(View.GONE);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        activity.recyclerView.setAdapter(activity.new AddressAdapter(new ArrayList<>()));
        c_2.b_2 animator = c_2.a(b_2.FadeIn);
        // The content is made visible from the animation listener rather than beforehand, so the
        // fade controls how it appears.
        animator.a.add(new b.u.a.b_2() {
            @Override
            public void b(a_2 animation) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            }
        });
        animator.a(activity.contentLayout);
    }

}
