package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The customer for whom rewards credentials are asked.
 */
public class SmileInitDTO {

    @SerializedName("customerId")
    public String a;
}
