/*
 * Holds the sheet's root and its three child views so callers reach them without lookups. getRoot
 * returns the same ConstraintLayout the constructor was given.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of barcode_bottom_sheet: the barcode image, its digits and the SKU's name.
 */
public final class BarCodeSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The three children are typed only as View, so callers cast them before setting an image or
     * text.
     */
    public final View barcode;
    public final View barcodeText;
    public final View skuName;

    public BarCodeSheetBinding(ConstraintLayout root, View barcode, View barcodeText, View skuName) {
        this.root = root;
        this.barcode = barcode;
        this.barcodeText = barcodeText;
        this.skuName = skuName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
