package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A chat of a customer with the shop and its messages.
 */
public class Chat {

    @SerializedName("id")
    public String d;

    @SerializedName("messages")
    public List<Message> f;

    @SerializedName("status")
    public StatusEnum i;

    @SerializedName("title")
    public String j;

    @SerializedName("type")
    public TypeEnum k;

    @SerializedName("lastMessageDate")
    public DateTime l;

    public enum StatusEnum {
        OPEN, CLOSED
    }

    public enum TypeEnum {
        MAIN, FEEDBACK
    }
}
