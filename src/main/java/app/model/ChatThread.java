package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * One chat with its messages; equality and hash use only the chat id, so chatId must be non-null
 * or equals and hashCode throw.
 */
public class ChatThread implements Serializable {

    public DateTime lastMessageDate;

    public String chatId;

    public String title;

    public ArrayList<ChatMessage> messages;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || ChatThread.class != o.getClass())
            return false;
        ChatThread other = (ChatThread) o;
        return chatId.equals(other.chatId);
    }

    @Override
    public int hashCode() {
        return chatId.hashCode();
    }
}
