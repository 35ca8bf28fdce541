package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A language the app offers.
 */
public class ApplicationLanguageDto {

    @SerializedName("code")
    public String a;

    @SerializedName("name")
    public String b_4;

    @SerializedName("isDefault")
    public Boolean c;
}
