/*
 * Stores feature configuration as Realm rows and answers feature questions by scanning every row
 * from AppUtils.getShopConfigs. hasFeature matches a row's id, hasConfigKey matches its key field,
 * and getConfigValue finds a row by id and reads one named setting from its values; the
 * is...Enabled helpers and value getters are thin calls to these. Language and currency lists are
 * decoded with Gson from JSON stored in those settings, and the chosen currency and language codes
 * live in the application's shared preferences.
 */
package app.model;

import app.model2.IntegrationRealmInterface;
import android.text.TextUtils;

import app.alerts.AppHelper;
import app.util.AppUtils;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.belrito.BelritoApplication;

import app.model2.ShopConfigAccessors;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each row is one feature, keyed by id, with its settings held as LabelEntry pairs; the static
 * helpers search all stored rows.
 */
public class ShopConfig extends io.realm.RealmObject implements ShopConfigAccessors, IntegrationRealmInterface {

    @PrimaryKey
    public String id;

    public io.realm.RealmList<LabelEntry> values;
    public String key;

    public ShopConfig() {

    }

    /**
     * The enabledLanguages setting is read as a JSON array of objects with lang_code. When the
     * setting is missing, getConfigValue returns an empty string, Gson yields null and the result
     * is an empty list. Codes are copied as stored, without lowercasing.
     */
    public static ArrayList<String> getEnabledLanguageCodes() {
        ArrayList<String> languages = new ArrayList<>();
        Type type = new TypeToken<ArrayList<EnabledLanguage>>(){}.getType();
        ArrayList<EnabledLanguage> languageEntries = new Gson().fromJson(ShopConfig.getConfigValue("shopifymultilang", "enabledLanguages"), type);;
        if (languageEntries != null && languageEntries.size() > 0) {
            for (EnabledLanguage languageEntry : languageEntries) {
                languages.add(languageEntry.languageCode);
            }
        }
        return languages;
    }

    /**
     * Starts from the languages.json asset and filters it by the first rule that applies. Any
     * exception stops the work silently and returns what has been collected so far.
     */
    public static ArrayList<LocalizedTitle> getAvailableLanguages() {
        ArrayList<LocalizedTitle> languages = new ArrayList<>();
        try {
            Gson gson  = new Gson();
            JSONArray jsonArray = null;
            String countries = AppHelper.readAssetFile("languages.json");
            try {
                jsonArray = new JSONArray(countries);

            } catch (Throwable t) {
            }

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    LocalizedTitle lang = gson.fromJson(((JSONObject) jsonArray.get(i)).toString(), LocalizedTitle.class);
                    if (lang != null) {
                        // When translation is enabled and the application's weglotLanguages list
                        // is non-empty, an entry is kept if its lowercased code is in that list or
                        // equals the app config's default language code.
                        if (ShopConfig.isTranslationEnabled() && (BelritoApplication.instance.weglotLanguages != null && !BelritoApplication.instance.weglotLanguages.isEmpty())) {
                            if (BelritoApplication.instance.weglotLanguages.contains(lang.langCode.toLowerCase(new Locale("en")))
                                    || AppUtils.getAppConfig(io.realm.Realm.getDefaultInstance()).getDefaultLanguageCode().equals(lang.langCode.toLowerCase(new Locale("en")))) {
                                languages.add(lang);
                            }
                        } else {
                            // Otherwise, if any row has the key shopifylocale, only codes listed
                            // by getEnabledLanguageCodes are kept, and that list is rebuilt for
                            // each entry. If neither rule applies, every parsed entry is kept.
                            if (ShopConfig.isShopifyLocaleEnabled()) {
                                if (ShopConfig.getEnabledLanguageCodes().contains(lang.langCode.toLowerCase(new Locale("en")))) {
                                    languages.add(lang);
                                }
                            } else {
                                languages.add(lang);
                            }

                        }
                    }
                }
            }

            // Under the same condition as the first filter, fixed entries for th, ko and hi are
            // appended after the asset entries, in that order, for each code found in
            // weglotLanguages.
            if (ShopConfig.isTranslationEnabled() && (BelritoApplication.instance.weglotLanguages != null && !BelritoApplication.instance.weglotLanguages.isEmpty())) {
                if (BelritoApplication.instance.weglotLanguages.contains("th")) {
                    LocalizedTitle thai = new LocalizedTitle();
                    thai.titleOrg = "ไทย";
                    thai.titleEn = "THAI";
                    thai.langCode = "th";
                    languages.add(thai);
                }
                if (BelritoApplication.instance.weglotLanguages.contains("ko")) {
                    LocalizedTitle thai = new LocalizedTitle();
                    thai.titleOrg = "한국어";
                    thai.titleEn = "KOREAN";
                    thai.langCode = "ko";
                    languages.add(thai);
                }
                if (BelritoApplication.instance.weglotLanguages.contains("hi")) {
                    LocalizedTitle thai = new LocalizedTitle();
                    thai.titleOrg = "हिन्दी";
                    thai.titleEn = "HINDI";
                    thai.langCode = "hi";
                    languages.add(thai);
                }

            }

        } catch (Exception ex) {

        }
        return languages;
    }

    /**
     * Returns the enabledCurrencies setting as a list without the shop's own currency, comparing
     * iso names ignoring case. With shop code usd and a list of USD and EUR, only EUR remains. At
     * most one entry is removed, and when the setting is missing the result is null rather than an
     * empty list.
     */
    public static ArrayList<Currency2> getEnabledCurrencies() {
        Type type = new TypeToken<ArrayList<Currency2>>(){}.getType();
        Locale locale = new Locale("en");
        ArrayList<Currency2> currencies = new Gson().fromJson(ShopConfig.getConfigValue("shopneymc", "enabledCurrencies"), type);
        Currency2 shopCurrency = null;
        if (currencies != null && !currencies.isEmpty()) {
            if (!TextUtils.isEmpty(BelritoApplication.instance.shopCurrencyCode)) {
                for (Currency2 c : currencies) {
                    if (c.isoName.toLowerCase(locale).equals(BelritoApplication.instance.shopCurrencyCode.toLowerCase(locale))) {
                        shopCurrency = c;
                    }
                }

                if (shopCurrency != null) {
                    currencies.remove(shopCurrency);
                }
            }
        }
        return currencies;
    }


    /**
     * Splits the rate into an integer part and a fraction. A positive fraction strictly between a
     * rule's low and high is replaced by that rule's value, and the first such rule wins. For 3.47
     * with a rule of low 0.4, high 0.5 and value 0.49, the rate becomes 3.49 and decimals takes
     * the rule's significantDigits, or significantCount if that is null. Whole or negative rates
     * keep their fraction and significantCount.
     */
    public static ExchangeRate roundWithPriceRules(double exchangeRate, List<Currency2.CurrencyRule> priceRules, int significantCount) {
        // All calls share one static ExchangeRate, so each call overwrites and returns the same
        // object; a caller that needs an earlier result must copy its fields first.
        if (ExchangeRate.instance == null) {
            ExchangeRate.instance = new ExchangeRate();
        }

        ExchangeRate rate = ExchangeRate.instance;
        rate.decimals = significantCount;

        // The int cast truncates toward zero, so -2.3 gives -2 and a fraction of -0.3, and values
        // beyond the int range are clamped by the cast.
        double integerPart = (double) ((int) exchangeRate);
        double fractionalPart = exchangeRate - integerPart;
        if (fractionalPart > 0) {
            for (Currency2.CurrencyRule rule : priceRules) {
                if (fractionalPart > rule.low && fractionalPart < rule.high) {
                    fractionalPart = rule.value;
                    rate.decimals = rule.significantDigits != null ? rule.significantDigits : significantCount;
                    break;
                }
            }
        }
        rate.rate = integerPart + fractionalPart;
        return rate;
    }

    /**
     * Falls back to the application's default currency code until setSelectedCurrencyCode has
     * stored a choice.
     */
    public static String getSelectedCurrencyCode() {
        return BelritoApplication.instance.preferences.getString("shopneyMCSelectedCurrencyCode", BelritoApplication.instance.getDefaultCurrencyCode());
    }

    public static boolean isBoostSearchEnabled() {
        return hasFeature("boostsearch");
    }

    /**
     * Unlike hasFeature, this compares against each row's key field, not its id. A null or empty
     * key returns false without reading the rows.
     */
    public static boolean hasConfigKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean result = false;
        AppUtils.getShopConfigs();
        if (AppUtils.getShopConfigs().size() > 0) {
            io.realm.RealmResults<ShopConfig> configs = AppUtils.getShopConfigs();
            Iterator<ShopConfig> it = configs.iterator();
            while (it.hasNext()) {
                ShopConfig entry = it.next();
                if (key.equals(entry.getKey())) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean isExternalConfigEnabled() {
        return hasFeature("externalconfig");
    }

    public static boolean isGaEnabled() {
        return hasFeature("ga");
    }

    /**
     * Scans every row and reports true if any id equals configKey; with no rows it returns false.
     */
    public static boolean hasFeature(String configKey) {
        boolean result = false;
        AppUtils.getShopConfigs();
        if (AppUtils.getShopConfigs().size() > 0) {
            io.realm.RealmResults<ShopConfig> configs = AppUtils.getShopConfigs();
            Iterator<ShopConfig> it = configs.iterator();
            while (it.hasNext()) {
                ShopConfig entry = it.next();
                if (configKey.equals(entry.getId())) {
                    result = true;
                }
            }
        }
        return result;
    }


    public static boolean isLoyaltyEnabled() {
        return hasConfigKey("loyalty");
    }

    /**
     * Checks three review feature ids in a fixed order, and the first one that has a row decides,
     * even if its sortEnabled setting is missing. A missing setting reads as an empty string,
     * which Boolean.valueOf turns into false, and the text is matched ignoring case.
     */
    public static boolean isReviewSortEnabled() {
        if (hasFeature("stamped")) {
            boolean result = false;
            if (getConfigValue("stamped", "sortEnabled") != null) {
                result = Boolean.valueOf(getConfigValue("stamped", "sortEnabled")).booleanValue();
            }
            return result;
        }

        if (hasFeature("yotpo")) {
            boolean result = false;
            if (getConfigValue("yotpo", "sortEnabled") != null) {
                result = Boolean.valueOf(getConfigValue("yotpo", "sortEnabled")).booleanValue();
            }
            return result;
        }

        if (hasFeature("judgeme")) {
            boolean result = false;
            if (getConfigValue("judgeme", "sortEnabled") != null) {
                result = Boolean.valueOf(getConfigValue("judgeme", "sortEnabled")).booleanValue();
            }
            return result;
        }
        return false;
    }

    public static boolean isSearchSpringEnabled() {
        return hasFeature("searchspring");
    }

    public static boolean isShopifyLocaleEnabled() {
        return hasConfigKey("shopifylocale");
    }

    public static boolean isShopneyMCEnabled() {
        return hasFeature("shopneymc");
    }

    /**
     * Translation is tied to the same feature row that isWeglotEnabled checks.
     */
    public static boolean isTranslationEnabled() {
        return isWeglotEnabled();
    }

    public static boolean isWeglotEnabled() {
        return hasFeature("weglot");
    }

    public static boolean isZakekeEnabled() {
        return hasFeature("zakeke");
    }

    public static void setSelectedCurrencyCode(String value) {
        // commit writes the preference to disk synchronously on the calling thread.
        BelritoApplication.instance.preferences.edit().putString("shopneyMCSelectedCurrencyCode", value).commit();
    }

    /**
     * Needs the exact text true: a missing setting reads as an empty string and gives false, and
     * TRUE also gives false.
     */
    public static boolean isHideProductCount() {
        if (getConfigValue("boostsearch", "hide_product_count").equals("true")) {
            return true;
        }

        return false;
    }

    public static boolean isHideSoldoutProducts() {
        if (getConfigValue("boostsearch", "hide_soldout_products").equals("true")) {
            return true;
        }

        return false;
    }

    public static String getFacebookAppId() {
        return getConfigValue("fb", "facebookAppId");
    }

    /**
     * Returns an empty string, not null, when no row has configKey as its id or that row has no
     * setting named key. If the key repeats within a row, the last match wins.
     */
    public static String getConfigValue(String configKey, String key) {
        String result = "";
        AppUtils.getShopConfigs();
        if (AppUtils.getShopConfigs().size() > 0) {
            io.realm.RealmResults<ShopConfig> configs = AppUtils.getShopConfigs();
            Iterator<ShopConfig> it = configs.iterator();
            while (it.hasNext()) {
                ShopConfig entry = it.next();
                if (configKey.equals(entry.getId())) {

                    for (LabelEntry configItem : (io.realm.RealmList<LabelEntry>) entry.getValues()) {
                        if (key.equals(configItem.getKey())) {
                            result = configItem.getValue();
                        }
                    }
                }
            }
        }
        return result;
    }

    public static String getSearchSpringSiteId() {
        return getConfigValue("searchspring", "searchSpringSiteId");
    }

    /**
     * Uses the stored languageCode preference, or the language of AppHelper's current locale when
     * none is stored.
     */
    public static String getLanguageCode() {
        return BelritoApplication.instance.preferences.getString("languageCode", AppHelper.getCurrentLocale().getLanguage());
    }

    /**
     * Two rows are equal when their ids are equal. This calls equals on this row's id, so the id
     * must be set; hashCode hashes the same value to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopConfig that = (ShopConfig) o;
        return getId().equals(that.getId());
    }

    @Override
    public int hashCode() {

        return Objects.hash(getId());
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setValues(io.realm.RealmList value) {
        this.values = value;
    }

    @Override
    public void setKey(String value) {
        this.key = value;
    }

    @Override
    public void setId(String value) {
        this.id = value;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public io.realm.RealmList getValues() {
        return this.values;
    }
}
