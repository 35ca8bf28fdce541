package app.model;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * One chat message as the chat screens list it.
 */
public class ChatMessage implements Serializable {

    public String id;
    public String chatId;
    public String text;
    public String type;
    public String status;
    public String senderId;
    public String senderName;
    public String attachmentUrl;
    /** The product a PRODUCT message is about (its stored id). */
    public String productId;
    public String attachmentName;
    public String attachmentType;
    public Long attachmentSize;
    public DateTime createdDate;
    public DateTime sentDate;
    public DateTime readDate;
}
