package com.belrito.base.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import app.resources.AlertLayouts;
import app.resources.AlertThemes;
import app.resources.AlertViewIds;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Asks the user to rate the app with one to five stars. After a rating is submitted the dialog
 * is not shown again; "Not now" only closes it. The builder's listener learns the rating and
 * whether it reached the threshold.
 */
public class RatingDialog extends AppCompatDialog {
    public static final String PREFS = "rating_dialog";
    public static final String KEY_RATED = "rated";

    public final Builder builder;
    public MaterialRatingBar ratingBar;

    public RatingDialog(Context context, Builder builder) {
        super(context, AlertThemes.DialogTheme);
        this.builder = builder;
    }

    public SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void show() {
        if (preferences().getBoolean(KEY_RATED, false)) {
            return;
        }
        setContentView(AlertLayouts.dialog_rating);
        ratingBar = findViewById(AlertViewIds.ratingBar);
        BelritoButton submitButton = findViewById(AlertViewIds.ratingSubmitBtn);
        BelritoButton laterButton = findViewById(AlertViewIds.ratingLaterBtn);
        if (builder.primaryColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(builder.primaryColor));
            submitButton.setBackgroundTintList(ColorStateList.valueOf(builder.primaryColor));
        }
        if (builder.secondaryColor != 0) {
            laterButton.setBackgroundTintList(ColorStateList.valueOf(builder.secondaryColor));
        }
        submitButton.setOnClickListener(v -> submit());
        laterButton.setOnClickListener(v -> dismiss());
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A rating of 0 stars is not submitted.
     */
    public void submit() {
        float rating = ratingBar.getRating();
        if (rating <= 0) {
            return;
        }
        preferences().edit().putBoolean(KEY_RATED, true).apply();
        dismiss();
        if (builder.ratingListener != null) {
            builder.ratingListener.onRatingSelected(this, rating, rating >= builder.threshold);
        }
    }

    public static class Builder {
        public final Context context;
        public int threshold;
        public int primaryColor;
        public int secondaryColor;
        public RatingListener ratingListener;

        public Builder(Context context) {
            this.context = context;
        }

        public interface RatingListener {
            void onRatingSelected(RatingDialog dialog, float rating, boolean thresholdCleared);
        }
    }

    /**
     * Marker types for the dialog's cancel and submit callbacks.
     */
    public interface Callback {
        interface OnCancelListener {
        }

        interface OnSubmitListener {
        }
    }
}
