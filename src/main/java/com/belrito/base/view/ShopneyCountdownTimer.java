package com.belrito.base.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alerts.CompletionCallback;

import org.joda.time.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Counts down to an end date and shows days, hours, minutes and seconds. Type 1 (showcase) shows
 * each number over its label; type 2 (category list) shows one line "DD:HH:MM:SS". When the end
 * is reached the listener, if any, is called once.
 */
public class ShopneyCountdownTimer extends LinearLayout {
    public static final String[] LABELS = {"Days", "Hours", "Min", "Sec"};

    public int type = 1;
    public int textColor = Color.BLACK;
    public CompletionCallback countdownTimerListener;
    public CountDownTimer timer;
    public TextView[] numberViews;

    public ShopneyCountdownTimer(Context context) {
        super(context);
        buildViews();
    }

    public ShopneyCountdownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews();
    }

    public void setType(int type) {
        this.type = type;
        buildViews();
    }

    /**
     * A colour string such as "#FF0000"; one that Color.parseColor cannot read throws.
     */
    public void setTextColor(String color) {
        this.textColor = Color.parseColor(color);
        for (TextView view : numberViews) {
            view.setTextColor(textColor);
        }
    }

    public void setCountdownTimerListener(CompletionCallback listener) {
        this.countdownTimerListener = listener;
    }

    public void startCountdown(String endDate) {
        start(endDate);
    }

    /**
     * Starts counting down to endDate, an ISO-8601 date-time ("2026-12-31T23:59:59Z") or
     * "yyyy-MM-dd HH:mm:ss" in local time. An end in the past finishes at once.
     */
    public void start(String endDate) {
        if (timer != null) {
            timer.cancel();
        }
        long remaining = parseDate(endDate) - System.currentTimeMillis();
        if (remaining <= 0) {
            showRemaining(0);
            finish();
            return;
        }
        showRemaining(remaining);
        timer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showRemaining(0);
                finish();
            }
        };
        timer.start();
    }

    public void finish() {
        if (countdownTimerListener != null) {
            countdownTimerListener.onComplete();
        }
    }

    public static long parseDate(String date) {
        try {
            return DateTime.parse(date).getMillis();
        } catch (IllegalArgumentException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
            } catch (ParseException e2) {
                throw new IllegalArgumentException("Unreadable countdown date: " + date, e2);
            }
        }
    }

    public void showRemaining(long millis) {
        long seconds = millis / 1000;
        long[] parts = {seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60};
        for (int i = 0; i < parts.length; i++) {
            numberViews[i].setText(String.format(Locale.US, "%02d", parts[i]));
        }
    }

    public void buildViews() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        numberViews = new TextView[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            if (i > 0) {
                TextView colon = new TextView(getContext());
                colon.setText(":");
                colon.setTextColor(textColor);
                colon.setPadding(4, 0, 4, 0);
                addView(colon);
            }
            TextView number = new TextView(getContext());
            number.setTextColor(textColor);
            number.setGravity(Gravity.CENTER);
            number.setText("00");
            numberViews[i] = number;
            if (type == 1) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER);
                number.setTextSize(20);
                cell.addView(number);
                TextView label = new TextView(getContext());
                label.setText(LABELS[i]);
                label.setTextSize(10);
                label.setGravity(Gravity.CENTER);
                cell.addView(label);
                addView(cell);
            } else {
                number.setTextSize(16);
                addView(number);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
