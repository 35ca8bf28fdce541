/*
 * Click listener that only dismisses the dialog held by the given dialog builder, so the button
 * closes the dialog without changing any data.
 */
package app.chat.callback;

import android.view.View;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

public class DialogDismissListener implements View.OnClickListener {
    public final BelritoAlertDialogBuilder dialog;

    public DialogDismissListener(ChatListAdapter adapter, BelritoAlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
