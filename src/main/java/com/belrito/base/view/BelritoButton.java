package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.alerts.TypefaceCache;

/**
 * A Button that shows the app's font (see BelritoTextView.setFont).
 */
public class BelritoButton extends AppCompatButton {

    public BelritoButton(Context context) {
        super(context);
    }

    public BelritoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFont(Context context, int fontResId) {
        if (fontResId == 0) {
            return;
        }
        Typeface typeface = TypefaceCache.loadTypeface(context, context.getString(fontResId));
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
