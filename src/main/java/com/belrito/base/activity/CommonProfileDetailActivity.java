package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.fragment.BaseFragment;

import app.alerts.AppHelper;

/**
 * A page of the account opened on its own screen: the fragment named by "page" (edit profile,
 * orders, favourites, recently viewed) with the intent's extras as its arguments, under a title
 * ("menuName") and a back button.
 */
public class CommonProfileDetailActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        ((TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("menuName"));
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        String page = getIntent().getStringExtra("page");
        BaseFragment fragment = page == null ? null : AppHelper.createFragment(page, true, this, getIntent().getExtras());
        if (fragment == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
