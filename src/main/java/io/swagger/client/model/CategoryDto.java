package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the shop and the collection it stands for.
 */
public class CategoryDto {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("shopifyCategoryId")
    public String shopifyCategoryId;

    @SerializedName("shopifyCategoryUniqueId")
    public String shopifyCategoryUniqueId;

    @SerializedName("parentCatId")
    public String parentCatId;

    @SerializedName("image")
    public UploadDto image;

    @SerializedName("showCase")
    public Boolean showCase;

    @SerializedName("menuId")
    public String menuId;

    @SerializedName("dominantColor")
    public String dominantColor;

    @SerializedName("active")
    public Boolean active;

    @SerializedName("hideFromSearch")
    public Boolean hideFromSearch;
}
