package com.belrito.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.alerts.AlertDialogHelper;
import app.alerts.AppHelper;
import app.alerts.ObjectCallback;
import app.resources.AlertStrings;
import app.shop.request.AppStartupManager;
import app.shop.util.StartupListener;

import java.util.Locale;

/**
 * The launcher: it shows progress while AppStartupManager starts the app for the shop of the
 * shop_domain setting, with the deep-link ids of its intent, and answers the manager's questions.
 */
public class ScanActivity extends BelritoBaseActivity implements StartupListener {

    /** Set when a preview login started the app (LoginResultTask). */
    public static boolean previewStarted;

    private ProgressBar progress;
    /** Start-up reported ready (its services can finish together and report it twice). */
    private boolean ready;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language chosen in the app (CommonChooseLanguageAndCurrencyActivity) applies from this start on.
        Locale saved = AppHelper.getSavedLocale();
        if (saved != null) {
            Locale.setDefault(saved);
            Configuration configuration = getApplication().getResources().getConfiguration();
            configuration.setLocale(saved);
            getApplication().getResources().updateConfiguration(configuration, getApplication().getResources().getDisplayMetrics());
        }
        progress = new ProgressBar(this);
        setContentView(progress);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Start-up reports the push notification that opened the app by this id.
        BelritoApplication.instance.notificationId = extras.getString("notificationId");
        AppStartupManager manager = new AppStartupManager(this, getString(R.string.shop_domain), extras.getString("productId"), extras.getString("categoryId"),
                extras.getString("shopifyProductId"), extras.getString("shopifyVariantId"),
                extras.containsKey("notificationOpened") ? extras.getBoolean("notificationOpened") : null, this);
        getHandler().post(manager::start);
    }

    /**
     * Both the activity's lifecycle and the manager (at each start or retry) call this. The
     * manager calls it while the activity is started: then it only shows the progress again.
     */
    @Override
    public void onStart() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ready = false;
            progress.setVisibility(View.VISIBLE);
            return;
        }
        super.onStart();
    }

    /** Start-up failed (reported from any thread): the error dialog, shown on the main thread, retries ("YES"). */
    @Override
    public void onError(AppStartupManager manager, Exception e, int responseCode, ObjectCallback answer) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            new AlertDialogHelper(this).showErrorDialog(getString(AlertStrings.application_alert_title_an_error_occurred),
                    getString(AlertStrings.ann_error_has_occured), getString(AlertStrings.application_alert_button_title_try_again),
                    () -> answer.onValue("YES"), false);
        });
    }

    @Override
    public void onReady(ObjectCallback answer) {
        if (!ready) {
            ready = true;
            answer.onValue("OK");
        }
    }

    /** A forced update stops start-up here: the manager's dialog sends the user to the store. */
    @Override
    public void onForceUpdate() {
        progress.setVisibility(View.GONE);
    }

    /** ScanCallback's answers: an error offers a new start; after authentication the manager goes on by itself. */
    public static void showAuthenticationError(ScanActivity activity) {
        activity.onError(null, new Exception(), 0, value -> activity.recreate());
    }

    public static void onAuthenticated(ScanActivity activity) {
    }
}
