package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The product to enable.
 */
public class ProductToEnableByIdDto {

    @SerializedName("productId")
    public String a;
}
