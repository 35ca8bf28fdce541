package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A shop policy page.
 */
public class Policy {

    @SerializedName("title")
    public String a;

    @SerializedName("url")
    public String b_4;
}
