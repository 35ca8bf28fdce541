package app.listeners;

import android.view.View;

import b.u.a.a_2;
import b.u.a.b_2;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * Reveals the address content when the animation callback b fires.
 */
public class AddressAnimationListener extends b_2 {

    public final CommonChooseAdressActivity activity;
    
    public AddressAnimationListener(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a_2 animation) {
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
