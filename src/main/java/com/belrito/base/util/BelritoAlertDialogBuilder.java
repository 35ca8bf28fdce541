package com.belrito.base.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import app.resources.AlertLayouts;
import app.resources.AlertThemes;
import app.resources.AlertViewIds;

import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;

/**
 * The app's alert: an icon, a title, a message and up to two buttons. show() builds and shows the
 * dialog; the buttons stay hidden unless a title is given for them here, so callers set their
 * text, style, listener and visibility after show().
 */
public class BelritoAlertDialogBuilder {
    public final Context context;
    public final String title;
    public final String message;
    public final String positiveTitle;
    public final String negativeTitle;
    public final int iconRes;
    /** Tint for the icon; -1 leaves the icon as it is. */
    public final int iconColor;

    public AppCompatDialog dialog;
    public ImageView iconView;
    public BelritoTextView titleTextView;
    public BelritoTextView messageTextView;
    public BelritoButton positiveButton;
    public BelritoButton negativeButton;
    public LinearLayout buttonLayout;

    public BelritoAlertDialogBuilder(Context context, String title, String message, String positiveTitle, String negativeTitle, int iconRes, int iconColor) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveTitle = positiveTitle;
        this.negativeTitle = negativeTitle;
        this.iconRes = iconRes;
        this.iconColor = iconColor;
    }

    public void show() {
        dialog = new AppCompatDialog(context, AlertThemes.DialogTheme);
        dialog.setContentView(AlertLayouts.dialog_belrito_alert);
        iconView = dialog.findViewById(AlertViewIds.alertIconIv);
        titleTextView = dialog.findViewById(AlertViewIds.alertTitleTv);
        messageTextView = dialog.findViewById(AlertViewIds.alertMessageTv);
        positiveButton = dialog.findViewById(AlertViewIds.posButton);
        negativeButton = dialog.findViewById(AlertViewIds.negButton);
        buttonLayout = dialog.findViewById(AlertViewIds.alertButtonLy);

        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            if (iconColor != -1) {
                iconView.setColorFilter(iconColor);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }
        titleTextView.setText(title);
        messageTextView.setText(message);
        if (positiveTitle != null) {
            positiveButton.setText(positiveTitle);
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (negativeTitle != null) {
            negativeButton.setText(negativeTitle);
            negativeButton.setVisibility(View.VISIBLE);
        }
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public BelritoButton getPositiveButton() {
        return positiveButton;
    }

    public BelritoButton getNegativeButton() {
        return negativeButton;
    }

    /**
     * The single (positive) button of a one-button alert.
     */
    public Button getButton() {
        return positiveButton;
    }
}
