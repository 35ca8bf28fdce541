package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;
import app.model.AppConfig;
import app.resources.AlertIcons;

import io.realm.Realm;

/**
 * The chat button; its icon is one of three, picked by the app config's chat icon type
 * (TYPE1, TYPE2, TYPE3).
 */
public class ShopneyChatButton extends AppCompatImageView {

    public ShopneyChatButton(Context context) {
        super(context);
    }

    public ShopneyChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the configured chat icon on imageView; without a config or a type TYPE1 is used.
     */
    public static void setImageDrawableByType(Context context, ImageView imageView) {
        AppConfig appConfig = AppUtils.getAppConfig(Realm.getDefaultInstance());
        String type = appConfig != null ? appConfig.chatIcon : null;
        int icon = AlertIcons.chat_icon_type1;
        if ("TYPE2".equals(type)) {
            icon = AlertIcons.chat_icon_type2;
        } else if ("TYPE3".equals(type)) {
            icon = AlertIcons.chat_icon_type3;
        }
        imageView.setImageDrawable(context.getResources().getDrawable(icon));
    }
}
