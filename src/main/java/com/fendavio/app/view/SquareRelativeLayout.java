/*
 * RelativeLayout that is measured with its width spec for both sides, so the parent's width
 * constraint decides the height too; for example, an exact width of 300 px gives an exact height
 * of 300 px.
 */
package com.fendavio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The height spec from the parent is ignored, so layout_height has no effect on the measured
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Use the width spec for both dimensions to keep the layout square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
