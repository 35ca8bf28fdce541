/*
 * Acts on a check of whether a product mentioned in the chat exists. On the chat activity's UI
 * thread it dismisses the given dialog, then either opens the product detail screen for that
 * product or shows a no-product warning.
 */
package app.ui.callbacks.chat;

import android.app.AlertDialog;
import android.content.Intent;

import app.resources.AlertStrings;
import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.alerts.FlagCallback;

import com.belrito.base.activity.chat.ChatScreen.ChatScreenRef;

public class ProductOpenCallback implements FlagCallback {

    public final ChatScreenRef holder;
    public final AlertDialog dialog;
    public final String productId;

    public ProductOpenCallback(
            final ChatScreenRef holder,
            final AlertDialog dialog,
            final String productId) {
        this.holder = holder;
        this.dialog = dialog;
        this.productId = productId;
    }

    @Override
    public void onResult(final boolean exist) {
        holder.activity.runOnUiThread(() -> {
            // The dialog is dismissed before either branch, so it never stays open behind the next
            // screen or the warning.
            dialog.dismiss();
            if (exist) {
                // The activity class comes from a lookup by the key productDetail, so the screen
                // that opens is chosen at run time.
                Class<?> activityClass = AppHelper.getActivityClass("productDetail", true);
                Intent intent = new Intent(ChatScreenRef.getContext(holder), activityClass);
                // The id is sent both as the single productId extra and as a one-element
                // productIdList array; for example, "42" becomes {"42"}.
                String[] ids = {productId};
                intent.putExtra("productId",productId);
                intent.putExtra("productIdList", ids);
                holder.activity.startActivity(intent);
            } else {
                new AlertDialogHelper(ChatScreenRef.getContext(holder)).showWarningDialog(
                        holder.activity.getString(AlertStrings.chat_application_alert_message_no_product),
                        holder.activity.getString(AlertStrings.button_title_ok),
                        null,
                        false);
            }
        });
    }
}
