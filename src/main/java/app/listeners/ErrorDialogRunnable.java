/*
 * Runnable that finishes a basket operation. It hides the loading view first. On success it
 * refreshes the basket and then updates the summary. On failure it shows a warning dialog with a
 * generic error message and an OK button.
 */
package app.listeners;

import android.view.View;

import app.resources.AlertStrings;
import app.alerts.AlertDialogHelper;

import com.belrito.base.activity.CommonBasketActivity;

public class ErrorDialogRunnable implements Runnable {

    public final CommonBasketActivity activity;
    public final boolean success;

    public ErrorDialogRunnable(CommonBasketActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.GONE);
        // The early return keeps the error dialog from appearing after a success.
        if (this.success) {
            this.activity.refreshBasket();
            this.activity.updateSummary();
            return;
        }
        // Both texts come from string resources, so this runs on the UI thread with the activity
        // still able to resolve them.
        new AlertDialogHelper(this.activity).showWarningDialog(this.activity.getString(AlertStrings.ann_error_has_occured), this.activity.getString(AlertStrings.button_title_ok), null, false);
        
    }
    
}
