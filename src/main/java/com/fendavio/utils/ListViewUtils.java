package com.fendavio.utils;

import android.view.View;
import android.widget.ListView;

/**
 * Utilities to improve your ListView experience.
 */
public final class ListViewUtils {

    /**
     * Returns the position of the view in the list, if any, that is contains y. Returns -1 otherwise.
     *
     * @param listView The ListView.
     * @param y        y touch co-ordinate.
     * @return position in the list or -1.
     */
    public static int getItemPositionFromRawYCoordinates(ListView listView, int y) {
        //the position of the first list item over the entire list.
        int firstListItemPosition = listView.getFirstVisiblePosition();
        //the position of the last list item over the entire list
        int lastListItemPosition = firstListItemPosition + listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();

        // Receives the screen x in [0] and the screen y in [1]; only the y value is compared.
        int[] location = new int[2];


        // Child 0 is the first visible item, so child i is list position first + i. Both bounds
        // are inclusive, so a y on a shared edge matches the upper item.
        for (int i = 0; i < lastListItemPosition - firstListItemPosition + 1; i++) {
            View listItem = listView.getChildAt(i);
            listItem.getLocationOnScreen(location);
            int minX = location[1];
            int maxY = minX + listItem.getHeight();

            if (y >= minX && y <= maxY) {
                return firstListItemPosition + i;
            }
        }

        return -1; // not found
    }
}
