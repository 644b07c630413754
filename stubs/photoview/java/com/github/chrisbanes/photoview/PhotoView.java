package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, which no registry here serves): an
 * ImageView that shows its image the way PhotoView does before any gesture. The pinch zoom isn't
 * there; the app only inflates it, finds it and loads images into it.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // PhotoView draws through a matrix that starts by fitting the image in the centre.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
