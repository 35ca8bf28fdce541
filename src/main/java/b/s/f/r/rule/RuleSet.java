/*
 * Serializable rule read by Gson that pairs a per-language title list with an enabled flag, url,
 * icon, condition type and condition list. getTitle picks the title text for the current locale.
 */
package b.s.f.r.rule;

import app.alerts.AppHelper;

import com.google.gson.internal.LinkedTreeMap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RuleSet implements Serializable {

    @SerializedName("title")
    public ArrayList<Object> title;

    @SerializedName("isEnabled")
    public boolean enabled;

    @SerializedName("url")
    public String url;

    @SerializedName("icon")
    public String icon;

    @SerializedName("conditionType")
    public String conditionType;

    @SerializedName("conditions")
    public ArrayList<RuleCondition> conditions;

    /**
     * Scans the entries in order and returns the first non-null value stored under the current
     * locale's language code. A null title, an empty list or no match gives the empty string. For
     * example, with the language de, [{en: Sale}, {de: Angebot}] returns Angebot. A non-string
     * value there throws ClassCastException.
     */
    public String getTitle() {
        if (title == null) {
            return "";
        }
        for (Object o : title) {
            // Entries may arrive as LinkedTreeMap objects or LinkedHashMaps; any other type is skipped.
            if (o instanceof LinkedTreeMap) {
                LinkedTreeMap trObject = (LinkedTreeMap) o;
                if (trObject.get(AppHelper.getCurrentLocale().getLanguage()) != null) {
                    return (String) trObject.get(AppHelper.getCurrentLocale().getLanguage());
                }
            } else if (o instanceof LinkedHashMap) {
                LinkedHashMap output = (LinkedHashMap) o;
                if (output.get(AppHelper.getCurrentLocale().getLanguage()) != null) {
                    return (String) output.get(AppHelper.getCurrentLocale().getLanguage());
                }
            }
        }
        return "";
    }

}
