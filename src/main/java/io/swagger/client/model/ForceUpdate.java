package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Versions that must update, the store address and the message.
 */
public class ForceUpdate {

    @SerializedName("url")
    public String a;

    @SerializedName("message")
    public String b_4;

    @SerializedName("versions")
    public List<String> c;
}
