package com.fendavio.app.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid layout manager for grids that size themselves to their cells (the GRID*_WRAP
 * arrangements); the binding turns auto-measure on.
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
