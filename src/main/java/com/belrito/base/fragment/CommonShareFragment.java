package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.AppConfig;
import app.util.AppUtils;

import com.belrito.BelritoApplication;
import com.belrito.R;

import io.realm.Realm;

/**
 * A SHARE menu row's page: the shop's name and link, shared through the share sheet when the page
 * opens and again when the text is tapped.
 */
public class CommonShareFragment extends BaseFragment {
    public TextView shareText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share, container, false);
        shareText = rootView.findViewById(R.id.shareTv);
        AppConfig config = AppUtils.getAppConfig(Realm.getDefaultInstance());
        if (config != null) {
            shareText.setText(config.storeName + "\n" + config.shopUrl);
        }
        shareText.setOnClickListener(v -> share());
        if (savedInstanceState == null) {
            share();
        }
        return rootView;
    }

    public void share() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText.getText().toString());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, BelritoApplication.instance.getResources().getString(app.shop.base.R.string.preview_button_title_tap_to_share)));
    }
}
