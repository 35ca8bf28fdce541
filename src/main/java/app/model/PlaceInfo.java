/*
 * Gson fills name and formattedAddress from JSON keys of the same names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Place information record
 */
public class PlaceInfo {
    @SerializedName("name")
    public String name;

    @SerializedName("formattedAddress")
    public String formattedAddress;
}
