/*
 * Android view helpers that show or hide the soft keyboard, walk up the view tree to an ancestor
 * with a given id, and put text in place of an EditText's selection. dismissKeyboard goes through
 * setImeVisibility, using whichever view currently has focus as the target.
 */
package com.fendavio.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ViewUtils {

    public static void dismissKeyboard(final Activity activity) {
        // getCurrentFocus can be null when no view has focus, and setImeVisibility then does
        // nothing.
        setImeVisibility(activity, activity.getCurrentFocus(), false);
    }

    public static void setImeVisibility(final Context context, final View targetView, final boolean visible) {
        final var imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service or a null target view turns the call into a no-op.
        if (null != imm && null != targetView) {
            if (visible) {
                imm.showSoftInput(targetView, 0);
            } else {
                // Hiding needs only the window token, so any view attached to the same window
                // serves as the target.
                imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
            }
        }
    }

    public static View findParentViewById(final View view, final int parentViewId) {
        // Negative ids, View.NO_ID among them, skip the search and return null.
        if (parentViewId < 0 || null == view) {
            return null;
        }

        var current_parent = view;
        // The starting view is checked first, so a view that itself carries the id is returned.
        // The walk stops at the first parent that is not a View and returns null.
        while (null != current_parent && current_parent.getId() != parentViewId) {
            final ViewParent next_parent = current_parent.getParent();
            current_parent = (next_parent instanceof View) ? (View) next_parent : null;
        }
        return current_parent;
    }

    public static void setAlpha(final View view, final float alpha) {
        view.setAlpha(alpha);
    }

    public static void editTextAppendValue(final EditText editText, final String value) {
        // The selection ends can come in either order, so min and max sort them. When start equals
        // end the value is inserted at the cursor; otherwise it takes the place of the selected
        // range.
        final var newValueStart = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        final var newValueEnd = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        final Editable editable = editText.getText();
        if (null != editable) {
            editable.replace(newValueStart, newValueEnd, value);
        }
    }

}
