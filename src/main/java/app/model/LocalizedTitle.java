/*
 * Gson-mapped title text under the keys title_en and title_org, tagged with a language code.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class LocalizedTitle {

    @SerializedName("title_en")
    public String titleEn;

    @SerializedName("title_org")
    public String titleOrg;

    @SerializedName("lang_code")
    public String langCode;

}
