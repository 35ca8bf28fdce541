package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.alerts.AppHelper;
import app.model.Currency2;
import app.model.LocalizedTitle;
import app.model.ShopConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The main screen's language and currency chooser (request 900). It lists the languages of the
 * translation or shop-locale integration and the currencies of the multi-currency integration (the
 * shop's own first). A pick is stored and answered: "languageCode" (the app restarts in it) or
 * "shopneyMCSelectedCurrencyCode" (prices are shown in it).
 */
public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {

    public final List<LocalizedTitle> languages = new ArrayList<>();
    public final List<String> currencyCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language_currency);
        Locale english = new Locale("en");
        String currentLanguage = AppHelper.getCurrentLocale().getLanguage().toLowerCase(english);
        List<String> languageRows = new ArrayList<>();
        if (ShopConfig.isTranslationEnabled() || ShopConfig.isShopifyLocaleEnabled()) {
            for (LocalizedTitle language : ShopConfig.getAvailableLanguages()) {
                languages.add(language);
                languageRows.add(mark(language.langCode.toLowerCase(english).equals(currentLanguage), language.titleOrg));
            }
        }
        List<String> currencyRows = new ArrayList<>();
        if (ShopConfig.isShopneyMCEnabled()) {
            String selected = ShopConfig.getSelectedCurrencyCode();
            String shopCurrency = BelritoApplication.instance.shopCurrencyCode;
            if (shopCurrency != null) {
                currencyCodes.add(shopCurrency);
                currencyRows.add(mark(shopCurrency.equalsIgnoreCase(selected), shopCurrency));
            }
            ArrayList<Currency2> currencies = ShopConfig.getEnabledCurrencies();
            if (currencies != null) {
                for (Currency2 currency : currencies) {
                    currencyCodes.add(currency.isoName);
                    currencyRows.add(mark(currency.isoName.equalsIgnoreCase(selected), currency.isoName + " " + currency.symbol + " " + currency.name));
                }
            }
        }
        bind(R.id.languageTitleTv, R.id.languageLv, languageRows, this::chooseLanguage);
        bind(R.id.currencyTitleTv, R.id.currencyLv, currencyRows, this::chooseCurrency);
    }

    private static String mark(boolean current, String title) {
        return (current ? "\u2713 " : "") + title;
    }

    private void bind(int titleId, int listId, List<String> rows, java.util.function.IntConsumer onPick) {
        ListView list = findViewById(listId);
        int visibility = rows.isEmpty() ? View.GONE : View.VISIBLE;
        findViewById(titleId).setVisibility(visibility);
        list.setVisibility(visibility);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> onPick.accept(position));
    }

    /** Stores the language (ScanActivity applies it at the next start) and answers it. */
    public void chooseLanguage(int position) {
        String code = languages.get(position).langCode.toLowerCase(new Locale("en"));
        BelritoApplication.instance.preferences.edit().putString("languageCode", code).commit();
        answer("languageCode", code);
    }

    /**
     * Stores the currency that prices are shown in, and that it was chosen ("shopneyMCChanged": start-up keeps it
     * instead of the country's default), and answers it.
     */
    public void chooseCurrency(int position) {
        String code = currencyCodes.get(position);
        ShopConfig.setSelectedCurrencyCode(code);
        BelritoApplication.instance.preferences.edit().putBoolean("shopneyMCChanged", true).commit();
        answer("shopneyMCSelectedCurrencyCode", code);
    }

    private void answer(String key, String code) {
        Intent data = new Intent();
        data.putExtra(key, code);
        setResult(RESULT_OK, data);
        finish();
    }
}
