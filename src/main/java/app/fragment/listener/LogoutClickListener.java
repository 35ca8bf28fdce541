/*
 * Asks for confirmation before logging out. A click opens a question dialog with the logout title
 * and message, and only the confirm action calls the fragment's logout. The two button labels are
 * upper-cased copies of the logout title and the cancel text.
 */
package app.fragment.listener;

import android.view.View;

import app.resources.AlertStrings;
import app.alerts.AlertDialogHelper;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonProfileFragment;

public class LogoutClickListener implements View.OnClickListener {
    public final CommonProfileFragment fragment;

    public LogoutClickListener(CommonProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A new dialog helper is built on each click from the fragment's current context.
        AlertDialogHelper helper = new AlertDialogHelper(fragment.getFragmentContext());
        helper.showQuestionDialog(
                BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_logout),
                BelritoApplication.instance.getResources().getString(AlertStrings.logout_alert_message),
                () -> CommonProfileFragment.logout(fragment),
                BelritoApplication.instance.getResources().getString(AlertStrings.alert_title_logout).toUpperCase(),
                BelritoApplication.instance.getResources().getString(AlertStrings.button_title_cancel).toUpperCase());
    }
}
