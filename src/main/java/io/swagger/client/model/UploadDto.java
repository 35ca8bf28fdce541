package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded image.
 */
public class UploadDto {

    @SerializedName("url")
    public String f;
}
