/*
 * Highlights a profile edit field when it gains focus, by recoloring its label text and the
 * background of its container layout.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.FrameLayout;

import app.resources.AlertColors;

import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.view.BelritoTextView;

public class ProfileFocusListener implements View.OnFocusChangeListener {
    public final CommonEditProfileFragment fragment;
    public final BelritoTextView textView;
    public final FrameLayout layout;

    public ProfileFocusListener(CommonEditProfileFragment fragment, BelritoTextView textView, FrameLayout layout) {
        this.fragment = fragment;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored here, so the highlight colors stay after the field loses focus.
        if (hasFocus) {
            textView.setTextColor(fragment.getResources().getColor(AlertColors.base_gray_text_color));
            layout.setBackgroundColor(fragment.getResources().getColor(AlertColors.color_27));
        }
    }
}
