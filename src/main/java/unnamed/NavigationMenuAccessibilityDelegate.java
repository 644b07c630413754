/*
 * Describes the navigation menu to accessibility services as a one-column collection. The base
 * RecyclerView delegate fills in the node first. The row count is then the number of menu entries
 * whose view type is 0 or 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

import java.util.ArrayList;

public final class NavigationMenuAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final NavigationMenuHost adapter;

    public NavigationMenuAccessibilityDelegate(NavigationMenuHost adapter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.adapter = adapter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        NavigationMenuHost menuAdapter = (NavigationMenuHost) adapter.presenter.menuAdapter;

        int headerAndItemCount = 0;
        // Walks every position in the presenter's items list, so entries of any other view type
        // add no row.
        for (int i = 0; i < ((ArrayList) menuAdapter.presenter.items).size(); i++) {
            int viewType = menuAdapter.presenter.getItemViewType(i);

            if (viewType == 0 || viewType == 1) {
                headerAndItemCount++;
            }
        }

        AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(
            // Set number of rows to the number of headers & items, and set number of columns to 1
            headerAndItemCount, 1, false);
        // The info is set directly on the wrapped platform node, and the false argument above
        // marks the collection as not hierarchical.
        info.mInfo.setCollectionInfo(collectionInfo);
    }
}
