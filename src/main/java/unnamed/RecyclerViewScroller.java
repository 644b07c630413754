/*
 * Exposes a RecyclerView through ScrollController: it reads an offset, stops scrolling and scrolls
 * by a distance. It picks which field or coordinate to use from the u0.f() and u0.e() checks, and
 * f() takes precedence over e().
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScroller implements ScrollController {
    public final RecyclerView recyclerView;

    public RecyclerViewScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final float getScrollOffset() {
        float f;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.u0.f()) {
            f = recyclerView.g1;
        } else if (!recyclerView.u0.e()) {
            return 0.0f;
        } else {
            f = recyclerView.f1;
        }
        // The chosen field is returned negated, and the result is zero when neither check holds.
        return -f;
    }

    @Override
    public final void stopScroll() {
        this.recyclerView.o0();
    }

    @Override
    public final boolean scrollBy(float f) {
        int dy;
        int dx = 0;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.u0.f()) {
            // The distance is truncated to int. A magnitude below 1 therefore becomes zero,
            // nothing is scrolled, and the method returns false.
            dy = (int) f;
        } else {
            if (recyclerView.u0.e()) {
                dx = (int) f;
            }
            dy = 0;
        }
        if (dy != 0 || dx != 0) {
            recyclerView.o0();
            return recyclerView.I(dx, dy, 0, Integer.MAX_VALUE);
        }
        return false;
    }

    /**
     * The layout argument is ignored.
     */
    public RecyclerViewScroller(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
