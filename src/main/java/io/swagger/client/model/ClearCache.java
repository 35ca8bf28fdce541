package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Versions whose cached data is cleared at start.
 */
public class ClearCache {

    @SerializedName("versions")
    public List<String> a;
}
