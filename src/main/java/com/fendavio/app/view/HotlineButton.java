package com.fendavio.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * An answer button of the task rows and the hotline choosers: a checkable MaterialButton whose
 * chosen state (setIsSelected) shows as checked.
 */
public class HotlineButton extends MaterialButton {

    public HotlineButton(Context context) {
        super(context);
        setCheckable(true);
    }

    public HotlineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckable(true);
    }

    public HotlineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCheckable(true);
    }

    /**
     * Marks the button as the chosen answer (or clears the mark); the selected and checked states
     * move together.
     */
    public void setIsSelected(boolean selected) {
        setSelected(selected);
        setChecked(selected);
    }
}
