package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.alerts.AppHelper;

import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.theme5.activity.Theme5MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in customer's chats, from the main screen's chat button, with the backend stand-in's chats. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final StartupHarness harness = new StartupHarness();
    private CommonLoginActivity login;
    private Intent opened;
    private ChatListScreen list;

    @Before
    public void openTheChatList() throws Exception {
        Theme5MainActivity main = harness.openMain(StartupHarness.BACKEND_DATA, 0);
        // a guest: the chat button opens the login, and the login the customer's chats
        main.findViewById(R.id.chat_button).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), next.getComponent().getClassName());
        login = Robolectric.buildActivity(CommonLoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.emailEt)).setText("mia@example.com");
        ((EditText) login.findViewById(R.id.passwordEt)).setText("secret123");
        login.findViewById(R.id.loginBtn).performClick();
        opened = StartupHarness.awaitStartedActivity(10000);
        list = Robolectric.buildActivity(ChatListScreen.class, opened).setup().get();
    }

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    @Test
    public void afterTheLoginFromTheChatButtonTheCustomersChatsAreListed() {
        assertTrue(login.isFinishing());
        assertEquals(ChatListScreen.class.getName(), opened.getComponent().getClassName());
        ListView rows = list.findViewById(R.id.chatList);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Order question", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.chatTitleTv)).getText().toString());
    }

    @Test
    public void aMessageSentAppearsInTheChat() throws Exception {
        ListView rows = list.findViewById(R.id.chatList);
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class, next).setup().get();
        ListView messages = chat.findViewById(R.id.messageList);
        assertEquals(2, messages.getAdapter().getCount());

        ((EditText) chat.findViewById(R.id.messageInput)).setText("Can I change the address?");
        chat.findViewById(R.id.sendBtn).performClick();
        StartupHarness.until(() -> messages.getAdapter().getCount() == 3 && BelritoApplication.instance.getChats().get(0).messages.size() == 3);

        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("Can I change the address?", ChatScreen.getChatAdapter(chat).getItem(2).text);
        // the backend keeps it: the chats loaded again hold it
        assertEquals("Can I change the address?", BelritoApplication.instance.getChats().get(0).messages.get(2).text);
    }

    @Test
    public void aChatDeletedLeavesTheList() throws Exception {
        ListView rows = list.findViewById(R.id.chatList);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.chatDeleteBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.posButton).performClick();
        StartupHarness.until(() -> rows.getAdapter().getCount() == 1);

        assertEquals(1, rows.getAdapter().getCount());
        BelritoApplication.instance.chats = new java.util.ArrayList<>();
        AppHelper.loadChats(BelritoApplication.instance.accessToken, (success, results) -> { });
        StartupHarness.until(() -> BelritoApplication.instance.getChats().size() > 0);
        assertEquals(1, BelritoApplication.instance.getChats().size());
        assertEquals("chat-1", BelritoApplication.instance.getChats().get(0).chatId);
    }
}
