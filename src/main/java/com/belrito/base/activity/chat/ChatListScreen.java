package com.belrito.base.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.alerts.AppHelper;
import b.s.f.r.model.ChatListUpdateModel;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.ChatListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The customer's chats (AppHelper.openChatScreen / openChatList): a row opens the chat (ChatScreen), its delete
 * button asks and deletes it, "new message" writes a new one (MessageScreenActivity). The list is reloaded on
 * each return and follows the chats' "update" event.
 */
public class ChatListScreen extends BelritoBaseActivity {
    public ListView listView;
    public TextView emptyView;
    public ChatListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.chat_list_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        listView = findViewById(R.id.chatList);
        emptyView = findViewById(R.id.chatEmptyTv);
        adapter = new ChatListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ChatScreen.class);
            intent.putExtra("chatId", adapter.getItem(position).chatId);
            startActivity(intent);
        });
        findViewById(R.id.newMessageBtn).setOnClickListener(v -> {
            Intent intent = new Intent(this, MessageScreenActivity.class);
            intent.putExtra("type", "main");
            intent.putExtra("fromList", true);
            startActivity(intent);
        });
        EventBus.getDefault().register(this);
        showChats();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.loadChats(BelritoApplication.instance.accessToken, (success, results) -> { });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The chats were loaded again, or one was deleted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatListUpdateModel event) {
        if ("update".equals(event.value)) {
            showChats();
        }
    }

    public void showChats() {
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
