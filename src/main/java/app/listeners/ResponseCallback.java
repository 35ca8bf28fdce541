package app.listeners;

import app.alerts.ApiErrorInfo;
import app.model.SortSelection;

/**
 * Single-method callback that carries an int, a string, a sort selection and an error info object
 * together to the receiver.
 */
public interface ResponseCallback {
    void onResult(int i, String str, SortSelection sortSelection, ApiErrorInfo alertDataObj);
}
