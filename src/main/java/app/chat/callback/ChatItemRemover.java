/*
 * Removes one chat item from the application-wide chat list and refreshes its adapter. A
 * "response" list-update event is posted before the removal, and an "update" event is posted after
 * the adapter has been notified.
 */
package app.chat.callback;

import b.s.f.r.model.ChatListUpdateModel;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ChatListAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChatItemRemover implements Runnable {
    public final ChatListAdapter.DeleteCallback holder;

    public ChatItemRemover(ChatListAdapter.DeleteCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ChatListUpdateModel("response"));
        BelritoApplication.instance.getChatItems().remove(holder.item);
        holder.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new ChatListUpdateModel("update"));
    }
}
