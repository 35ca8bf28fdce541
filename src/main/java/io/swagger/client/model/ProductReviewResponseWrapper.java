package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a product's reviews: the page (from 1), its size and the number of reviews in all.
 */
public class ProductReviewResponseWrapper {

    @SerializedName("reviews")
    public List<ProductReviewDto> reviews;

    @SerializedName("page")
    public Integer page;

    @SerializedName("perPage")
    public Integer perPage;

    @SerializedName("total")
    public Integer total;
}
