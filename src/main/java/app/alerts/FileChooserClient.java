/*
 * WebChromeClient that answers a page's file-input request by launching the chooser intent built
 * from params, started from the host Fragment or Activity with request code 100. The pending
 * ValueCallback is kept in filePathCallback so the host's result handling can hand back the chosen
 * Uris. Any earlier pending callback is answered with null first, so that request is not left
 * waiting.
 */
package app.alerts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class FileChooserClient extends WebChromeClient {
    public ValueCallback<Uri[]> filePathCallback;
    public final Object host;

    public FileChooserClient(Object host) {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        filePathCallback = callback;
        Intent intent = params.createIntent();
        try {
            // If host is neither a Fragment nor an Activity, nothing is started but true is still
            // returned and the callback stays stored.
            if (host instanceof Fragment) {
                ((Fragment)host).startActivityForResult(intent, 100);
            } else if (host instanceof Activity) {
                ((Activity)host).startActivityForResult(intent, 100);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            // The stored callback is cleared and false is returned, telling the WebView the
            // request was not handled.
            filePathCallback = null;
            return false;
        }

    }
}
