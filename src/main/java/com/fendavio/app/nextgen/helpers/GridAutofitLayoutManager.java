package com.fendavio.app.nextgen.helpers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns of mColumnWidth pixels as the list's width holds, at least
 * one. The span count is worked out again at the next layout whenever the column width or the
 * list's size changed.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    public int mColumnWidth;
    public boolean mIsColumnWidthFixed;
    private int mLastWidth;
    private int mLastHeight;

    public GridAutofitLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        if (mColumnWidth > 0 && width > 0 && height > 0
                && (mIsColumnWidthFixed || width != mLastWidth || height != mLastHeight)) {
            int totalSpace = getOrientation() == VERTICAL
                    ? width - getPaddingRight() - getPaddingLeft()
                    : height - getPaddingTop() - getPaddingBottom();
            setSpanCount(Math.max(1, totalSpace / mColumnWidth));
            mIsColumnWidthFixed = false;
        }
        mLastWidth = width;
        mLastHeight = height;
        super.onLayoutChildren(recycler, state);
    }
}
