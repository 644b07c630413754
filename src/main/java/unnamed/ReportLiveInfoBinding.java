/*
 * Holds the views of the live report info sheet, so the code that fills it can set the comment,
 * contract-and-date and status texts and wire the back button without looking views up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of report_live_info_bottom_sheet: the scrolling root, the back button and its row,
 * the comment, the contract-and-date line and the status.
 */
public final class ReportLiveInfoBinding implements ViewBinding {
    public final NestedScrollView root;
    public final FloatingActionButton backBtn;
    public final ConstraintLayout backBtnLayout;
    public final TextView comment;
    public final TextView contractDate;
    public final TextView status;

    /**
     * Each view is stored as given; none is checked for null here.
     */
    public ReportLiveInfoBinding(NestedScrollView root, FloatingActionButton backBtn, ConstraintLayout backBtnLayout, TextView comment, TextView contractDate, TextView status) {
        this.root = root;
        this.backBtn = backBtn;
        this.backBtnLayout = backBtnLayout;
        this.comment = comment;
        this.contractDate = contractDate;
        this.status = status;
    }

    /**
     * Returns the scroll view widened to View, as ViewBinding declares; the typed NestedScrollView
     * stays reachable through root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
