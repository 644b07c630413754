/*
 * Paints an ActionBarContainer's backgrounds by reading the container's fields on each call,
 * holding no image of its own. In split mode only the split background is drawn and used for the
 * outline. Otherwise the main background is drawn first, and the outline comes from the main
 * background alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable drawable;
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            drawable = actionBarContainer.mSplitBackground;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            return;
        }
        drawable = actionBarContainer.mBackground;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // Drawn after the main background so it lands on top, and only when the drawable exists
        // and the container is stacked; the outline never includes it.
        if ((drawable = this.container.mStackedBackground) != null && this.container.mIsStacked) {
            drawable.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        // Zero is PixelFormat.UNKNOWN, since the result depends on whichever container drawables
        // get painted.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        Drawable drawable;
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            drawable = actionBarContainer.mSplitBackground;
            if (drawable != null) {
                // In split mode the outline comes from the split background.
                drawable.getOutline(outline);
            }
        } else {
            drawable = actionBarContainer.mBackground;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
        }
    }

    @Override
    public final void setAlpha(int n2) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
