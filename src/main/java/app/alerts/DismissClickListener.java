/*
 * Closes the dialog held by the given builder on click, so that dialog must exist before the click
 * arrives.
 */
package app.alerts;

import android.view.View;

import com.belrito.base.util.BelritoAlertDialogBuilder;

public final class DismissClickListener implements View.OnClickListener {
    public final BelritoAlertDialogBuilder builder;

    @Override
    public final void onClick(View view) {
        builder.dialog.dismiss();
    }

    public DismissClickListener(BelritoAlertDialogBuilder builder) {
        this.builder = builder;
    }
}
