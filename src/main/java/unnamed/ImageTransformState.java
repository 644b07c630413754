/*
 * Mutable holder for an image's scale type, scale factor and x/y translation.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageTransformState {
    public ImageView.ScaleType scaleType;
    public float scale;
    public float translateX;
    public float translateY;
}
