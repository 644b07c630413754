/*
 * Shows a popup menu for an ActionMenuController in one of two modes. Mode 0 shows a NestedMenu
 * and normally anchors to the owner's overflow button. Mode 1 shows a by2 menu aligned to the end
 * edge. Both constructors attach the owner's popupCallback to the popup if one exists. dismiss
 * clears the owner's field that points at this popup before calling the base dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fendavio.app.R;

public final class OverflowMenuPopup extends PopupMenuHelper {
    public final int mode;
    public final ActionMenuController menuOwner;

    public OverflowMenuPopup(ActionMenuController owner, Context context, NestedMenu subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.menuOwner = owner;
        // Re-anchor unless flag 0x20 is set on the item
        if ((subMenu.item.flags & 32) != 32) {
            View overflowButton = owner.overflowButton;
            // Falls back to the owner's menuView when no overflow button exists.
            this.anchorView = overflowButton == null ? (View) owner.menuView : overflowButton;
        }
        MenuCallback callback = (MenuCallback) (this.presenterCallback = owner.popupCallback);
        PopupContent popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }

    public OverflowMenuPopup(ActionMenuController owner, Context context, by2 menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.menuOwner = owner;
        // Gravity.END
        this.dropDownGravity = 8388613;
        MenuCallback callback = (MenuCallback) (this.presenterCallback = owner.popupCallback);
        PopupContent popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        // Mode 1 (the default branch) also calls c(true) on the owner's menu if it is set; mode 0
        // resets openSubMenuId to 0 instead.
        switch (this.mode) {
            default: {
                by2 menu = this.menuOwner.menu;
                if (menu != null) {
                    menu.c(true);
                }
                this.menuOwner.overflowPopup = null;
                super.dismiss();
                break;
            }
            case 0: {
                this.menuOwner.actionButtonPopup = null;
                this.menuOwner.openSubMenuId = 0;
                super.dismiss();
            }
        }
    }
}
