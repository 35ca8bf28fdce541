package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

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
        BelritoTextView.setFont(this, context, fontResId);
    }

    /**
     * Letter spacing in ems.
     */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
