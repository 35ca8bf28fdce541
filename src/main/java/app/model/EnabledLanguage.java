/*
 * Gson target for one enabled-language entry, mapping the JSON key lang_code to languageCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class EnabledLanguage {

    @SerializedName("lang_code")
    public String languageCode;
}
