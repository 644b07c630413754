/*
 * An AlertDialog that, at the start of each touch gesture anywhere in the dialog, takes focus from
 * a focused AppCompatEditText and hides the soft keyboard, then passes the touch on as usual. The
 * three constructors only pass their arguments through to AlertDialog.
 */
package com.fendavio.app.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Optional;

public class CustomValueHotlineAlertDialog extends AlertDialog {
    protected CustomValueHotlineAlertDialog(Context context) {
        super(context);
    }

    public CustomValueHotlineAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomValueHotlineAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so focus is cleared once per gesture rather than again on
        // every move or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof AppCompatEditText) {
                view.clearFocus();

                // Wrapping the input method service in Optional means a null service skips hiding
                // instead of throwing; the window token comes from the view that held focus.
                Optional.ofNullable((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .ifPresent(imm -> imm.hideSoftInputFromWindow(view.getWindowToken(), 0));
            }
        }
        // The event is forwarded in every case, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(event);
    }
}
