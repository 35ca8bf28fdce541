package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The integrations of the shop.
 */
public class IntegrationConfigHolder {

    @SerializedName("integrations")
    public List<ApplicationConfigItem> a;
}
