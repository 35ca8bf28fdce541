package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * One review of a product: stars (1-5), title, text and the reviewer's name and email.
 */
public class ProductReviewDto implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("rating")
    public Integer rating;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("createdAt")
    public DateTime createdAt;
}
