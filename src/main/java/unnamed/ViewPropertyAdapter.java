/*
 * Reads and writes one View property chosen by index: 0 alpha, 1 scale X, 2 scale Y, 3 rotation, 4
 * rotation X, and any other value rotation Y.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewPropertyAdapter extends ScopeFactory {
    public final int viewProperty;

    // the target arrives typed as a Drawable but is a View
    @Override // unnamed.ScopeFactory
    public final void setValue(Drawable drawable, float f) {
        switch (this.viewProperty) {
            case 0:
                ((View) (Object) drawable).setAlpha(f);
                break;
            case 1:
                ((View) (Object) drawable).setScaleX(f);
                break;
            case 2:
                ((View) (Object) drawable).setScaleY(f);
                break;
            case 3:
                ((View) (Object) drawable).setRotation(f);
                break;
            case 4:
                ((View) (Object) drawable).setRotationX(f);
                break;
            default:
                ((View) (Object) drawable).setRotationY(f);
                break;
        }
    }

    /**
     * Uses the same index mapping as setValue, so a value written and then read touches the same
     * property; a target that is not a View fails the cast.
     */
    @Override // unnamed.ScopeFactory
    public final float getValue(Drawable drawable) {
        switch (this.viewProperty) {
            case 0:
                return ((View) (Object) drawable).getAlpha();
            case 1:
                return ((View) (Object) drawable).getScaleX();
            case 2:
                return ((View) (Object) drawable).getScaleY();
            case 3:
                return ((View) (Object) drawable).getRotation();
            case 4:
                return ((View) (Object) drawable).getRotationX();
            default:
                return ((View) (Object) drawable).getRotationY();
        }
    }

    /**
     * The index is fixed for the object's lifetime; 7, for example, selects rotation Y.
     */
    public ViewPropertyAdapter(int i) {
        this.viewProperty = i;
    }
}
