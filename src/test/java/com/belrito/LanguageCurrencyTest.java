package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.theme5.activity.Theme5MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import app.alerts.AppHelper;

/** The main screen's language and currency label, its chooser (request 900) and what the main screen does with the choice. */
@RunWith(RobolectricTestRunner.class)
public class LanguageCurrencyTest {

    private final StartupHarness harness = new StartupHarness();

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    /** Starts the app, taps the label and picks the chooser's row with the text; the main screen gets the answer. */
    private Theme5MainActivity choose(Path data, int listId, String rowText) throws Exception {
        Theme5MainActivity main = harness.openMain(data, 300);
        main.findViewById(R.id.currencyTv).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(900, request.requestCode);
        CommonChooseLanguageAndCurrencyActivity chooser = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, request.intent).setup().get();
        ListView list = chooser.findViewById(listId);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().contains(rowText)) {
                row = i;
            }
        }
        assertTrue(rowText + " is not offered", row >= 0);
        list.performItemClick(null, row, row);
        assertTrue(chooser.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return main;
    }

    @Test
    public void anotherCurrencyShowsConvertedPrices() throws Exception {
        Theme5MainActivity main = choose(StartupHarness.BACKEND_DATA, R.id.currencyLv, "USD");
        StartupHarness.pump(2000);
        // The shop's prices are in EUR; the stand-in's rates make 1 USD worth 0.92 EUR.
        assertEquals("$10.87", AppHelper.formatCurrency(10.0, "EUR"));
        assertTrue(((android.widget.TextView) main.findViewById(R.id.currencyTv)).getText().toString().contains("USD"));
    }

    @Test
    public void theChooserListsOnlyTheTranslationProjectsLanguages() throws Exception {
        Theme5MainActivity main = harness.openMain(StartupHarness.BACKEND_DATA, 300);
        main.findViewById(R.id.currencyTv).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ListView languages = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, request).setup().get().findViewById(R.id.languageLv);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < languages.getCount(); i++) {
            rows.append(languages.getItemAtPosition(i)).append('|');
        }
        // languages.json has five; the stand-in's translation project has en (its source), de and tr.
        assertEquals("\u2713 English|Deutsch|Türkçe|", rows.toString());
    }

    @Test
    public void aChosenCurrencySurvivesARestart() throws Exception {
        choose(StartupHarness.BACKEND_DATA, R.id.currencyLv, "TRY");
        StartupHarness.pump(1000);
        // The next start from the launcher; the device's country (US) has USD as its default.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertNotNull(harness.launch(30000));
        // The shop's prices are in EUR; the stand-in's rates make 1 EUR worth 37.50 TRY.
        assertEquals("TRY375.00", AppHelper.formatCurrency(10.0, "EUR"));
    }

    @Test
    public void aLanguageChoiceRestartsIntoThatLocale() throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        Files.write(data, new String(Files.readAllBytes(StartupHarness.BACKEND_DATA), "UTF-8").replace("\"integrations\": [",
                "\"integrations\": [{\"type\": \"shopifylocale\", \"name\": \"shopifymultilang\", \"values\": {\"enabledLanguages\": "
                        + "[{\"lang_code\": \"en\"}, {\"lang_code\": \"de\"}]}}, ").getBytes("UTF-8"));
        Theme5MainActivity main = choose(data, R.id.languageLv, "Deutsch");

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        Robolectric.buildActivity(ScanActivity.class, restart).setup();
        assertEquals("de", AppHelper.getCurrentLocale().getLanguage());
    }
}
