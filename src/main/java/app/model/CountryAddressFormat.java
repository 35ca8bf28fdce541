/*
 * Builds the address-form rules for one country by scanning the bundled countries.json asset
 * during construction. The results are left in public fields: whether the country has province and
 * zip fields, their labels resolved to localized string resources, and the province choices. Label
 * lookup turns each JSON label into a resource name in the app package, so the context must be
 * usable while the constructor runs. Separate static helpers turn stored app-config settings for
 * the address lines and company into the ints 1, 0 or -1.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.alerts.AppHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryAddressFormat {

    public boolean hasProvince, hasZip;
    public String provinceLabel, zipLabel;
    public ArrayList<Option> provinceOptions;
    public String countryCode;
    public Context context;
    /**
     * Every parse or cast failure is swallowed. A missing asset, bad JSON or an unknown country
     * code leaves hasZip and hasProvince false and the labels and options null, and a failure
     * partway through keeps whatever was set before it. Only the first entry whose country equals
     * countryCode is read, and then the loop stops.
     */
    public CountryAddressFormat(Context context, String countryCode) {
        this.context = context;
        this.countryCode = countryCode;
        try {
            JSONArray jsonArray = null;
            String countries = AppHelper.readAssetFile("countries.json");
            try {
                jsonArray = new JSONArray(countries);

            } catch (Throwable t) {
            }

            if (jsonArray != null) {
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject countryObj = (JSONObject) jsonArray.get(i);
                    if (!((String) countryObj.get("country")).equals(this.countryCode)) {
                        continue;
                    }
                    JSONArray fields = (JSONArray)countryObj.get("fields");
                    for(int j=0; j<fields.length(); j++ ) {
                        JSONObject field = (JSONObject) fields.get(j);
                        if (field.get("type").equals("zip")) {
                            hasZip = true;
                            zipLabel = resolveZipTitle((String) field.get("label"));
                        }
                        if (field.get("type").equals("province")) {
                            hasProvince = true;
                            provinceLabel = resolveProvinceTitle((String) field.get("label"));
                            // Null means the province has no fixed list; a list, which may be
                            // empty, means a fixed choice.
                            if (!field.has("options")) {
                                provinceOptions = null;
                            } else {
                                ArrayList<Option> options = new ArrayList<>();
                                JSONArray optionsArr = field.getJSONArray("options");
                               for(int k = 0;k< optionsArr.length();k++) {
                                   JSONObject optionObj = (JSONObject) optionsArr.get(k);
                                   // Entries with an empty label or value are dropped, as are
                                   // entries labelled --. A province whose options are all such
                                   // placeholders ends up with an empty list rather than null.
                                   if (!TextUtils.isEmpty(optionObj.getString("label")) && !TextUtils.isEmpty(optionObj.getString("value"))) {
                                       if (!optionObj.getString("label").equals("--")) {
                                           Option option = new Option();
                                           option.label = optionObj.getString("label");
                                           optionObj.getString("value");
                                           options.add(option);
                                       }
                                   }
                               }
                               provinceOptions = options;
                            }
                        }
                    }
                    break;
                }
                // Logs the whole parsed array, not just the matched country.
                Log.i("countriesJson", jsonArray.toString());
            }
        } catch (Exception ex) {
        }

    }

    // 0 - optional, 1 - required, -1 - disabled;
    public static int getAddressLine1Requirement() {
        // Opens the default Realm to read the app config on every call and maps the setting text
        // through parseRequirement.
        return parseRequirement(AppUtils.getAppConfig(io.realm.Realm.getDefaultInstance()).getAddressLine1Setting());
    }

    // 0 - optional, 1 - required, -1 - disabled;
    public static int getAddressLine2Requirement() {
        return parseRequirement(AppUtils.getAppConfig(io.realm.Realm.getDefaultInstance()).getAddressLine2Setting());
    }

    // 0 - optional, 1 - required, -1 - disabled;
    public static int getCompanyRequirement() {
        return parseRequirement(AppUtils.getAppConfig(io.realm.Realm.getDefaultInstance()).getCompanySetting());
    }

    /**
     * Matching is exact and case-sensitive: REQUIRED gives 1, OPTIONAL gives 0 and DISABLED gives
     * -1. Null, empty text or any other text, including lowercase required, falls back to 0, the
     * optional level.
     */
    public static int parseRequirement(String requirement) {

        if (TextUtils.isEmpty(requirement)) {
            return 0;
        }

        if ("REQUIRED".equals(requirement)) {
            return 1;
        } else if ("OPTIONAL".equals(requirement)) {
            return 0;
        } else if ("DISABLED".equals(requirement)) {
            return -1;
        }

        return 0;
    }

    /**
     * Builds a resource name by lowercasing the label in an English locale, so the result does not
     * depend on the device locale, and turning spaces into underscores; for example, Postal Code
     * becomes checkout_title_address_postal_code. If no string resource has that name,
     * getIdentifier returns 0 and getString throws, and the constructor's catch absorbs that and
     * ends parsing.
     */
    public final String resolveProvinceTitle(String initialTitle) {
        String trimmedTitle = "checkout_title_address_" +
                initialTitle.toLowerCase(new Locale("en")).replace(" ", "_");
        int resourceId = context.getResources().
                getIdentifier(trimmedTitle, "string",
                        context.getApplicationContext().getPackageName());
        return context.getString(resourceId);
    }

    /**
     * Performs the same name building and lookup as resolveProvinceTitle, for the zip label; a
     * null label throws before any lookup.
     */
    public final String resolveZipTitle(String initialTitle) {
        String trimmedTitle = "checkout_title_address_" +
                initialTitle.toLowerCase(new Locale("en")).replace(" ", "_");
        int resourceId = context.getResources().
                getIdentifier(trimmedTitle, "string",
                        context.getApplicationContext().getPackageName());
        return context.getString(resourceId);
    }

    /**
     * A non-static inner class, so each Option keeps a reference to its CountryAddressFormat; only
     * the label is stored.
     */
    public class Option {
        public String label;
    }
}
