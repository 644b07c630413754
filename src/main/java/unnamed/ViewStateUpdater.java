/*
 * Applies a state change to a view, chosen by kind: 0 and 1 act on a ProgressIndicatorView, and
 * other kinds act on a MaterialCheckBox. The view is cast to whichever type kind selects, so kind
 * and view must match or the cast throws.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewStateUpdater {
    public final int kind;

    public final View view;

    public DrawableCallback callback;

    public ViewStateUpdater(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void reset(Drawable drawable) {
    }

    public final void apply(Drawable drawable) {
        // Kind 0 turns off indeterminate mode and reapplies the stored progress; kind 1 restores
        // the saved visibility unless an indeterminate change has been requested; any other kind
        // puts the check box's tint list on drawable.
        switch (kind) {
            case 0: {
                ProgressIndicatorView matVector = (ProgressIndicatorView) view;
                matVector.setIndeterminate(false);
                matVector.applyProgress(matVector.storedProgress);
                return;
            }
            case 1: {
                ProgressIndicatorView matVector = (ProgressIndicatorView) view;
                if (!matVector.indeterminateChangeRequested) {
                    matVector.setVisibility(matVector.visibilityAfterHide);
                    return;
                }
                return;
            }
            default: {
                ColorStateList colorStateList =
                        ((MaterialCheckBox) view).buttonTintList;
                if (colorStateList != null) {
                    // With no tint list set, the drawable is left untouched.
                    drawable.setTintList(colorStateList);
                    return;
                }
            }
        }
    }

    public void applyTint(Drawable drawable) {
        switch (kind) {
            // Only kind 2 tints here, using the single colour for the checked state, or the list's
            // default colour if that state has none; other kinds do nothing.
            case 2: {
                MaterialCheckBox checkBox = (MaterialCheckBox) view;
                ColorStateList colorStateList = checkBox.buttonTintList;
                if (colorStateList != null) {
                    drawable.setTint(colorStateList.getColorForState(checkBox.currentStateChecked,
                                    colorStateList.getDefaultColor()));
                    return;
                }
            }
            default:
        }
    }
}
