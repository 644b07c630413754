/*
 * Static helpers that forward to a PopupWindow to set its screen clipping flag and its epicenter
 * bounds rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

    public static void setClippedToScreen(PopupWindow popupWindow, boolean isClippedToScreen) {
        popupWindow.setIsClippedToScreen(isClippedToScreen);
    }

    public static void applyEpicenterBounds(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }
}
