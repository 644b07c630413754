package com.fendavio.app.nextgen.helpers;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The text field the app's layouts put inside a TextInputLayout (profile fields, chores, SKU
 * tasks); its callers use only TextInputEditText's own members.
 */
public class FixedTextInputEditText extends TextInputEditText {

    public FixedTextInputEditText(Context context) {
        super(context);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
