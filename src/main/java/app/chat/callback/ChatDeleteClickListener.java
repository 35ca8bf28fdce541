/*
 * Handles the confirm button of a delete dialog for one chat thread. It closes the dialog, then
 * half a second later asks the adapter to delete the stored thread at the stored position. The
 * item and position are fixed when the listener is built, so the delete uses the position as it
 * was then.
 */
package app.chat.callback;

import android.os.Handler;
import android.view.View;

import app.model.ChatThread;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

public class ChatDeleteClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final BelritoAlertDialogBuilder dialog;
    public final ChatThread item;
    public final int position;

    public ChatDeleteClickListener(ChatListAdapter adapter, BelritoAlertDialogBuilder dialog, ChatThread item, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
        // Delete only after the dialog has had time to close
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // new Handler() binds to the looper of the thread that runs onClick, so the
                // delayed delete runs on that same thread.
                adapter.deleteItem(item, position);
            }
        }, 500);
    }
}
