package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rating and number of reviews of a product.
 */
public class ProductReviewSummaryDto {

    @SerializedName("rating")
    public Double a;

    @SerializedName("reviewCount")
    public Long b_4;
}
