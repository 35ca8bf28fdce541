package lib.store.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.alerts.AlertDialogHelper;
import app.resources.AlertIcons;
import app.resources.AlertStrings;

import com.belrito.base.view.RatingDialog;

/**
 * Answers a submitted rating: one that reaches the threshold opens the app's store page so it
 * can be rated there; a lower one is thanked for in an info dialog.
 */
public class RatingCallback implements RatingDialog.Builder.RatingListener {
    public final AlertDialogHelper dialogHelper;

    public RatingCallback(AlertDialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onRatingSelected(RatingDialog dialog, float rating, boolean thresholdCleared) {
        Context context = dialogHelper.context;
        if (thresholdCleared) {
            String packageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            dialogHelper.showInfoDialog(AlertIcons.ic_success,
                    context.getString(AlertStrings.application_alert_message_thank_you),
                    context.getString(AlertStrings.rating_feedback_message), null, null, false);
        }
    }
}
