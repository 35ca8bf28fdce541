package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: it shows progress while the app starts.
 */
public class ScanActivity extends AppCompatActivity {

    /** Set when a preview login started the app (LoginResultTask). */
    public static boolean previewStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
    }
}
