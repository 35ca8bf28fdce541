package com.belrito.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.R;
import com.belrito.base.activity.CommonProfileDetailActivity;

import app.alerts.AppConstants;
import app.alerts.AppHelper;
import app.fragment.listener.LogoutClickListener;
import app.model.Person;
import app.util.AppUtils;
import b.s.f.r.model.JsonModel;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * The account page ("profile", the menu's MY_ACCOUNT row): the logged-in customer's name, email and
 * phone, links to edit the profile, the orders, favourites and recently viewed products (each in
 * CommonProfileDetailActivity), and the log-out button (LogoutClickListener asks first).
 */
public class CommonProfileFragment extends BaseFragment {

    public TextView nameTv;
    public TextView emailTv;
    public TextView phoneTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        nameTv = view.findViewById(R.id.nameTv);
        emailTv = view.findViewById(R.id.emailTv);
        phoneTv = view.findViewById(R.id.phoneTv);
        view.findViewById(R.id.editProfileBtn).setOnClickListener(v -> openDetail("editProfile", null, getString(R.string.profile_button_edit)));
        view.findViewById(R.id.ordersBtn).setOnClickListener(v -> openDetail(AppConstants.PageType.MY_ORDER.toString(), null, getString(R.string.profile_button_orders)));
        view.findViewById(R.id.favoritesBtn).setOnClickListener(v -> openDetail(AppConstants.PageType.FAVORITES.toString(), "FAVORITES", getString(R.string.profile_button_favorites)));
        view.findViewById(R.id.recentlyViewedBtn).setOnClickListener(v -> openDetail(AppConstants.PageType.RECENTLY_VIEWED.toString(), "RECENTLY_VIEWED", getString(R.string.profile_button_recently_viewed)));
        view.findViewById(R.id.logoutBtn).setOnClickListener(new LogoutClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Person customer = AppUtils.getCustomer(Realm.getDefaultInstance());
        if (customer == null) {
            return;
        }
        String name = (customer.firstName == null ? "" : customer.firstName) + " " + (customer.lastName == null ? "" : customer.lastName);
        nameTv.setText(name.trim());
        emailTv.setText(customer.getEmail());
        phoneTv.setText(customer.phone);
        phoneTv.setVisibility(TextUtils.isEmpty(customer.phone) ? View.GONE : View.VISIBLE);
    }

    public void openDetail(String page, @Nullable String from, String title) {
        Intent intent = new Intent(getActivity(), CommonProfileDetailActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("from", from);
        intent.putExtra("menuName", title);
        startActivity(intent);
    }

    public Context getFragmentContext() {
        return getActivity();
    }

    /** Signs the customer out (AppHelper.signOut) and sends the main screen back to its first page. */
    public static void logout(CommonProfileFragment fragment) {
        AppHelper.signOut();
        EventBus.getDefault().post(new JsonModel());
        if (fragment.getActivity() instanceof CommonProfileDetailActivity) {
            fragment.getActivity().finish();
        }
    }
}
