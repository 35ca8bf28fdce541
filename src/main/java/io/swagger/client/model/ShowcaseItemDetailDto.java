package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * One entry of a showcase section: a product, a category or a discount.
 */
public class ShowcaseItemDetailDto {

    @SerializedName("discountCode")
    public String a;

    @SerializedName("discountValue")
    public String b_4;

    @SerializedName("id")
    public String c;

    @SerializedName("image")
    public UploadDto d;

    @SerializedName("title")
    public String e;

    @SerializedName("subtitle")
    public String f;

    /** The product or collection id the entry opens. */
    @SerializedName("categoryId")
    public String g;

    @SerializedName("timerExpireDate")
    public DateTime h;

    @SerializedName("timerNumberColor")
    public String i;

    @SerializedName("buttonText")
    public String k;

    @SerializedName("type")
    public TypeEnum l;

    @SerializedName("link")
    public String m;

    public enum TypeEnum {
        PRODUCT, CATEGORY, DISCOUNT, URL, LOYALTY, NONE
    }
}
