package lib.store.base.model;

import app.shop.base.model.MenuHeader;

/**
 * The drawer's log-out row, shown while a customer is logged in.
 */
public class LogoutItem extends MenuHeader {
    public static final String LOGOUT_MENU = "LOGOUT_MENU";

    public String type = LOGOUT_MENU;

    public LogoutItem(String title) {
        super(title);
    }
}
