/*
 * Keeps a RatingDialog reference as a cancel callback and adds no behavior beyond its constructor.
 */
package app.view.listener;

import com.belrito.base.view.RatingDialog;

public class RatingDialogCancelListener implements RatingDialog.Callback.OnCancelListener {
    public final RatingDialog dialog;

    public RatingDialogCancelListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
