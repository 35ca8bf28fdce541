package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The default language.
 */
public class Language {

    @SerializedName("code")
    public String a;

    @SerializedName("name")
    public String d;
}
