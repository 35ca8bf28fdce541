package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * A message of a chat.
 */
public class Message {

    @SerializedName("id")
    public String a;

    @SerializedName("chatId")
    public String b_4;

    @SerializedName("text")
    public String c;

    @SerializedName("createdDate")
    public DateTime d;

    @SerializedName("senderId")
    public String e;

    @SerializedName("senderName")
    public String i;

    @SerializedName("attachmentUrl")
    public String k;

    @SerializedName("attachmentName")
    public String l;

    @SerializedName("attachmentType")
    public String n;

    @SerializedName("attachmentSize")
    public Long o;

    @SerializedName("productId")
    public String p;

    @SerializedName("readDate")
    public DateTime r;

    @SerializedName("status")
    public StatusEnum s;

    @SerializedName("sentDate")
    public DateTime t;

    @SerializedName("type")
    public TypeEnum u;

    public enum StatusEnum {
        SENT, DELIVERED, READ
    }

    public enum TypeEnum {
        TEXT, IMAGE, FILE, PRODUCT
    }
}
