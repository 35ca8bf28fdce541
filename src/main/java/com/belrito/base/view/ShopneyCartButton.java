package com.belrito.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.alerts.AppHelper;
import app.model.events.UpdateCart;
import app.view.listener.CartButtonClickListener;

import com.belrito.BelritoApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The toolbar's basket button; CartButtonClickListener opens the basket when it is tapped. A badge
 * shows the number of lines in the basket (hidden when it is empty), updated when a line is added or
 * removed (UpdateCart) and when its screen comes back.
 */
public class ShopneyCartButton extends FrameLayout {

    public TextView badgeView;

    public ShopneyCartButton(Context context) {
        super(context);
        init(context);
    }

    public ShopneyCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOnClickListener(new CartButtonClickListener(this, context));
        badgeView = new TextView(context);
        badgeView.setId(com.belrito.R.id.cartBadgeTv);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(11);
        badgeView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        int size = AppHelper.dpToPx(context, 20);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        params.setMargins(0, AppHelper.dpToPx(context, 6), AppHelper.dpToPx(context, 4), 0);
        addView(badgeView, params);
        badgeView.setVisibility(GONE);
    }

    /** Shows how many items the basket holds (the quantities of its lines). */
    public void updateCount() {
        int count = 0;
        if (BelritoApplication.instance != null) {
            for (Integer quantity : BelritoApplication.instance.getCart().values()) {
                count += quantity == null ? 0 : quantity;
            }
        }
        badgeView.setText(String.valueOf(count));
        badgeView.setVisibility(count > 0 ? VISIBLE : GONE);
        if (count > 0) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(AppHelper.getBadgeBackgroundColor());
            // Without a text colour in the config, white keeps the count readable on the badge.
            app.model.AppConfig config = app.util.AppUtils.getAppConfig(io.realm.Realm.getDefaultInstance());
            badgeView.setTextColor(config != null && !android.text.TextUtils.isEmpty(config.getBadgeTextColor())
                    ? AppHelper.getBadgeTextColor() : Color.WHITE);
            badgeView.setBackground(background);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCart event) {
        updateCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            updateCount();
        }
    }
}
