package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A message shown to the app user.
 */
public class ApplicationMessage {

    @SerializedName("count")
    public CountEnum a;

    @SerializedName("id")
    public String b_4;

    @SerializedName("text")
    public String c;

    @SerializedName("type")
    public TypeEnum d;

    public enum CountEnum {
        ONCE, ALWAYS
    }

    public enum TypeEnum {
        POPUP, INFO
    }
}
