/*
 * Image button that can be locked in the pressed look: while the selected flag is set, every
 * setPressed call becomes setPressed(true), so the button stays drawn as pressed until
 * setIsSelected(false) is called.
 */
package com.fendavio.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class ReportFooterButton extends AppCompatImageButton {
    boolean isSelected = false;

    public ReportFooterButton(Context context) {
        super(context);
    }

    public ReportFooterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportFooterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // The framework calls setPressed(false) when a touch is released; forcing true here keeps
        // a selected button from losing its pressed look.
        if (isSelected) {
            super.setPressed(true);
        } else {
            super.setPressed(pressed);
        }
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        // The flag is updated first so this call passes the check above; passing false releases
        // the pressed look at once.
        setPressed(this.isSelected);
    }

    @Override
    public boolean isPressed() {
        return super.isPressed();
    }
}
