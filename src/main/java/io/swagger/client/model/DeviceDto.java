package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A device that receives push notifications.
 */
public class DeviceDto {

    @SerializedName("appVersion")
    public String a;

    @SerializedName("deviceModel")
    public String d;

    @SerializedName("deviceId")
    public String e;

    @SerializedName("ios")
    public Boolean h;

    @SerializedName("ipAddress")
    public String i;

    @SerializedName("language")
    public String j;

    @SerializedName("locale")
    public String k;

    @SerializedName("osVersion")
    public String l;

    @SerializedName("email")
    public String o;

    @SerializedName("customerId")
    public String p;

    @SerializedName("packageName")
    public String q;

    @SerializedName("pushToken")
    public String s;
}
