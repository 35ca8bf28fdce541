package com.belrito.base.fragment;

import app.alerts.AnalyticsTracker;

/**
 * An ABOUT ("company") menu row's page (argument menuId): the row's text, contacts and shops, as the
 * contact page shows them, without the config's contact values.
 */
public class CommonCompanyFragment extends CommonContactFragment {

    public CommonCompanyFragment() {
        super();
        screenName = AnalyticsTracker.ScreenName.COMPANY;
        configContact = false;
    }
}
