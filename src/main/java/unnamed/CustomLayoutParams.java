/*
 * LinearLayout layout params that add no fields; each constructor just forwards XML attributes, an
 * explicit size or another params object to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomLayoutParams extends LinearLayout.LayoutParams {

    public CustomLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source){super(source);};

    public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
