package app.resources;

/**
 * String resources of the dialogs and alerts; the ids are those of the app's R.
 */
public final class AlertStrings {
    public static final int alert_title_info = com.belrito.R.string.alert_title_info;
    public static final int alert_title_logout = com.belrito.R.string.alert_title_logout;
    public static final int alert_title_success = com.belrito.R.string.alert_title_success;
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    public static final int application_alert_button_title_try_again = com.belrito.R.string.application_alert_button_title_try_again;
    public static final int application_alert_message_current_version = com.belrito.R.string.application_alert_message_current_version;
    public static final int application_alert_message_disable = com.belrito.R.string.application_alert_message_disable;
    public static final int application_alert_message_no_internet_content = com.belrito.R.string.application_alert_message_no_internet_content;
    public static final int application_alert_message_shopify_disable = com.belrito.R.string.application_alert_message_shopify_disable;
    public static final int application_alert_message_thank_you = com.belrito.R.string.application_alert_message_thank_you;
    public static final int application_alert_title_an_error_occurred = com.belrito.R.string.application_alert_title_an_error_occurred;
    public static final int application_alert_title_exit = com.belrito.R.string.application_alert_title_exit;
    public static final int basket_enter_quantity = com.belrito.R.string.basket_enter_quantity;
    public static final int basket_out_of_stock_button = com.belrito.R.string.basket_out_of_stock_button;
    public static final int basket_out_of_stock_content = com.belrito.R.string.basket_out_of_stock_content;
    public static final int basket_out_of_stock_title = com.belrito.R.string.basket_out_of_stock_title;
    public static final int button_title_apply = com.belrito.R.string.button_title_apply;
    public static final int button_title_cancel = com.belrito.R.string.button_title_cancel;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int cart_button_title_go_shopping = com.belrito.R.string.cart_button_title_go_shopping;
    public static final int chat_alert_message_sended = com.belrito.R.string.chat_alert_message_sended;
    public static final int chat_alert_title_sent_message = com.belrito.R.string.chat_alert_title_sent_message;
    public static final int chat_application_alert_message_discount = com.belrito.R.string.chat_application_alert_message_discount;
    public static final int chat_application_alert_message_no_product = com.belrito.R.string.chat_application_alert_message_no_product;
    public static final int chat_application_alert_title_discount = com.belrito.R.string.chat_application_alert_title_discount;
    public static final int checkout_alert_message_order_succes = com.belrito.R.string.checkout_alert_message_order_succes;
    public static final int connection_error = com.belrito.R.string.connection_error;
    public static final int exit_button_title_no = com.belrito.R.string.exit_button_title_no;
    public static final int exit_button_title_yes = com.belrito.R.string.exit_button_title_yes;
    public static final int logout_alert_message = com.belrito.R.string.logout_alert_message;
    public static final int no_connection_shop_web = com.belrito.R.string.no_connection_shop_web;
    public static final int preview_alert_message_wrong_email_or_password = com.belrito.R.string.preview_alert_message_wrong_email_or_password;
    public static final int product_detail_alert_message_inform_me = com.belrito.R.string.product_detail_alert_message_inform_me;
    public static final int product_detail_alert_title_inform_me_notification_request = com.belrito.R.string.product_detail_alert_title_inform_me_notification_request;
    public static final int product_detail_hint_inform_me_enter_email = com.belrito.R.string.product_detail_hint_inform_me_enter_email;
    public static final int product_list_text_sold_out = com.belrito.R.string.product_list_text_sold_out;
    public static final int quick_action_alert_message_call = com.belrito.R.string.quick_action_alert_message_call;
    public static final int quick_action_alert_message_whatsapp_not_installed_message = com.belrito.R.string.quick_action_alert_message_whatsapp_not_installed_message;
    public static final int quick_action_button_title_call = com.belrito.R.string.quick_action_button_title_call;
    public static final int rating_feedback_message = com.belrito.R.string.rating_feedback_message;
    public static final int reset_password_alert_message_success = com.belrito.R.string.reset_password_alert_message_success;
    public static final int trial_ended_upgrade = com.belrito.R.string.trial_ended_upgrade;
    public static final int write_review_action_button_title_submit = com.belrito.R.string.write_review_action_button_title_submit;
    public static final int write_review_alert_title_success = com.belrito.R.string.write_review_alert_title_success;
}
