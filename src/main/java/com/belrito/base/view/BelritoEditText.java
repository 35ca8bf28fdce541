package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.alerts.TypefaceCache;

/**
 * An EditText that shows the app's font (see BelritoTextView.setFont).
 */
public class BelritoEditText extends AppCompatEditText {

    public BelritoEditText(Context context) {
        super(context);
    }

    public BelritoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Letter spacing in ems.
     */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
