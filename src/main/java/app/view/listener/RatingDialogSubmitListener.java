/*
 * Keeps a RatingDialog reference as a submit callback and adds no behavior beyond its constructor.
 */
package app.view.listener;

import com.belrito.base.view.RatingDialog;

public class RatingDialogSubmitListener implements RatingDialog.Callback.OnSubmitListener {
    public final RatingDialog dialog;

    public RatingDialogSubmitListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
