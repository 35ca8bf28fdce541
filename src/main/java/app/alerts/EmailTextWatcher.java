package app.alerts;

import android.text.Editable;
import android.text.TextWatcher;

import app.resources.AlertColors;

import com.belrito.base.view.BelritoEditText;

/**
 * Gives the email field of the back-in-stock dialog its normal text colour again once the user
 * edits it, after an invalid address turned it red.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final AlertDialogHelper dialogHelper;
    public final BelritoEditText editText;

    public EmailTextWatcher(AlertDialogHelper dialogHelper, BelritoEditText editText) {
        this.dialogHelper = dialogHelper;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setTextColor(dialogHelper.context.getResources().getColor(AlertColors.text_gray));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
