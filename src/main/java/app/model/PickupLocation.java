/*
 * Gson-mapped pickup option whose fields read the same-named JSON keys; price holds a number,
 * displayPrice a text form, and location nests a PlaceInfo.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PickupLocation {
    @SerializedName("name")
    public String name;
    @SerializedName("handle")
    public String handle;
    @SerializedName("displayPrice")
    public String displayPrice;
    @SerializedName("price")
    public double price;
    @SerializedName("pickupInstructions")
    public String pickupInstructions;
    @SerializedName("location")
    public PlaceInfo location;


    public String getHandle() {
        return handle;
    }
}
