package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.belrito.base.activity.CommonPreviewLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The preview login against the backend stand-in (LoginCallback -> LoginResultTask). */
@RunWith(RobolectricTestRunner.class)
public class PreviewLoginTest {

    private final StartupHarness harness = new StartupHarness();

    @After
    public void stopServers() throws InterruptedException {
        harness.stop();
    }

    private CommonPreviewLoginActivity login(String password) throws Exception {
        harness.start(StartupHarness.BACKEND_DATA);
        CommonPreviewLoginActivity login = Robolectric.buildActivity(CommonPreviewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailEt)).setText("mia@example.com");
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        StartupHarness.until(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return login;
    }

    @Test
    public void aGoodPasswordSignsTheUserInAndAnswersOk() throws Exception {
        CommonPreviewLoginActivity login = login("secret123");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Mia Schmidt", BelritoApplication.instance.userName);
    }

    @Test
    public void wrongCredentialsGetTheirWarning() throws Exception {
        CommonPreviewLoginActivity login = login("wrong");
        assertFalse(login.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(StartupTest.hasText(dialog.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.preview_alert_message_wrong_email_or_password)));
    }
}
