package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.alerts.TypefaceCache;

/**
 * A TextView that shows the app's font: callers pass the string resource (from
 * AppHelper.getFontResId) whose value names a file under assets/fonts/.
 */
public class BelritoTextView extends AppCompatTextView {

    public BelritoTextView(Context context) {
        super(context);
    }

    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the typeface named by the string resource fontResId. Id 0 (no such resource) or a font
     * file that cannot be loaded keeps the current typeface.
     */
    public void setFont(Context context, int fontResId) {
        setFont(this, context, fontResId);
    }

    /** The same for any of the app's text views (buttons, fields). */
    static void setFont(TextView view, Context context, int fontResId) {
        if (fontResId == 0) {
            return;
        }
        Typeface typeface = TypefaceCache.loadTypeface(context, context.getString(fontResId));
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public void setCustomFont(Context context, int fontResId) {
        setFont(context, fontResId);
    }

    public void applyFont(Context context, int fontResId) {
        setFont(context, fontResId);
    }

    /**
     * Letter spacing in ems, for example 0.075f.
     */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
