/*
 * Gson reads the JSON key t into the int type and the key w into value.
 */
package b.s.f.r.option;

import com.google.gson.annotations.SerializedName;

public class OptionLabel {

    @SerializedName("t")
    public int type;

    @SerializedName("w")
    public String value;

}
