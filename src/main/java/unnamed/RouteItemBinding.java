/*
 * Holds the views of one route plan row: the root layout, the contract text and seven weekday
 * checkboxes, all set once in the constructor. getRoot returns the root layout, which the row
 * holder hands to RecyclerView.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of route_item: the contract line and a box per weekday.
 */
public final class RouteItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView contract;
    public final MaterialCheckBox friday;
    public final MaterialCheckBox monday;
    public final MaterialCheckBox saturday;
    public final MaterialCheckBox sunday;
    public final MaterialCheckBox thursday;
    public final MaterialCheckBox tuesday;
    public final MaterialCheckBox wednesday;

    /**
     * The weekday arguments follow alphabetical order, friday through wednesday, not week order.
     * Every box has the same type, so passing two in the wrong order compiles and binds the wrong
     * day.
     */
    public RouteItemBinding(LinearLayout root, TextView contract, MaterialCheckBox friday, MaterialCheckBox monday,
                            MaterialCheckBox saturday, MaterialCheckBox sunday, MaterialCheckBox thursday,
                            MaterialCheckBox tuesday, MaterialCheckBox wednesday) {
        this.root = root;
        this.contract = contract;
        this.friday = friday;
        this.monday = monday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.thursday = thursday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
