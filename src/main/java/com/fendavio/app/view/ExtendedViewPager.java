package com.fendavio.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a unit's topic pages (layout topic_select), which would leave horizontal drags to a
 * zoomed TouchImageView. A plain pager here, as TouchImageView does not zoom.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
