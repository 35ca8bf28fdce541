package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reviews of a product, passed on unread.
 */
public class ProductReviewResponseWrapper {

    @SerializedName("reviews")
    public List<Object> reviews;
}
