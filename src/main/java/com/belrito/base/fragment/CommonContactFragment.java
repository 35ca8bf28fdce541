package com.belrito.base.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.AnalyticsTracker;
import app.model.AppConfig;
import app.model.ContactRecord;
import app.model.Menu;
import app.model.ShopInfo;
import app.util.AppUtils;

import com.belrito.R;

import io.realm.Realm;

/**
 * A CONTACT menu row's page (argument menuId): the row's text, its contact and secondary contact, its
 * shops, then the config's contact email and support phone, one line each. An email opens the mail app,
 * a phone number the dialler.
 */
public class CommonContactFragment extends BaseFragment {
    public LinearLayout linesLayout;
    public AnalyticsTracker.ScreenName screenName = AnalyticsTracker.ScreenName.CONTACT;
    /** Whether the config's contact email and support phone follow the row's own lines. */
    public boolean configContact = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        linesLayout = rootView.findViewById(R.id.linesLy);
        Menu menu = getArguments() == null ? null : AppUtils.findMenu(Realm.getDefaultInstance(), getArguments().getString("menuId"));
        if (menu != null) {
            addLine(menu.realmGetDescription(), null);
            addContact(menu.realmGetContact());
            addContact(menu.realmGetSecondaryContact());
            if (menu.shops != null) {
                for (ShopInfo shop : menu.shops) {
                    addLine(shop.name, null);
                    addLine(shop.note, null);
                }
            }
        }
        AppConfig config = AppUtils.getAppConfig(Realm.getDefaultInstance());
        if (configContact && config != null) {
            addLine(config.contactEmail, "mailto:");
            addLine(config.supportPhone, "tel:");
        }
        AnalyticsTracker.getInstance().trackScreen(getActivity(), screenName.toString());
        return rootView;
    }

    public void addContact(@Nullable ContactRecord contact) {
        if (contact == null) {
            return;
        }
        addLine(join(contact.firstName, contact.lastName), null);
        addLine(contact.company, null);
        addLine(contact.street, null);
        addLine(join(contact.zip, contact.state, contact.countryCode), null);
        addLine(contact.emailAddress, "mailto:");
        addLine(contact.phoneNumber, "tel:");
    }

    /** Adds a line of text; with a scheme ("mailto:", "tel:") a tap opens the app for it. */
    public void addLine(@Nullable String text, @Nullable String scheme) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView line = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_contact_line, linesLayout, false);
        line.setText(text);
        if (scheme != null) {
            line.setOnClickListener(v -> open(scheme, text));
        }
        linesLayout.addView(line);
    }

    public void open(String scheme, String value) {
        if (scheme.equals("tel:")) {
            AnalyticsTracker.getInstance().trackPhoneCall(value);
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(scheme + value)));
        } else {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(scheme + value)));
        }
    }

    /** The parts that are not empty, joined by spaces. */
    public static String join(String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                line.append(line.length() > 0 ? " " : "").append(part);
            }
        }
        return line.toString();
    }
}
