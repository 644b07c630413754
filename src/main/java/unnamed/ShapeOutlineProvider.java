package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * An {@link android.view.ViewOutlineProvider} that uses the path of the provided {@link #shape}
 * as the {@link android.graphics.Outline} of its view, unless that path is empty.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final EdgeShape shape;
    public ShapeOutlineProvider(EdgeShape shape) {
        this.shape = shape;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        var path = shape.path;
        // An empty path is skipped, which leaves the outline unchanged for this view.
        if (!path.isEmpty()) {
            outline.setPath(path);
        }
    }
}
