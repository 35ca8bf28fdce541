package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One integration: its type, name and its values (a JSON object, read as a map).
 */
public class ApplicationConfigItem {

    @SerializedName("type")
    public String a;

    @SerializedName("values")
    public Object b_4;

    @SerializedName("name")
    public String c;
}
