/*
 * Drag-helper callback for one drawer of a DrawerLayout. It clamps horizontal drags within the
 * drawer's travel, keeps the vertical position, turns the position into an on-screen fraction, and
 * on release settles the drawer fully open or closed. dragHelper must be assigned before r, w or y
 * run, since they dereference it.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerDragCallback extends g45 {
    public final int gravity;
    public xd5 dragHelper;
    public final DrawerLayout drawerLayout;
    public final ScrollRunnable delayedRunnable = new ScrollRunnable(4, this);

    public DrawerDragCallback(DrawerLayout drawerLayout, int i) {
        this.drawerLayout = drawerLayout;
        this.gravity = i;
    }

    @Override // unnamed.g45
    public final boolean H(View view, int i) {
        DrawerLayout drawerLayout = this.drawerLayout;
        int i2 = this.gravity;
        return DrawerLayout.m(view) && drawerLayout.b(view, i2) && drawerLayout.h(view) == 0;
    }

    @Override // unnamed.g45
    public final int f(View view, int i) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.b(view, 3)) {
            // Range [-width, 0]: width 300, i = -400 gives -300 and i = 50 gives 0; otherwise
            // [parentWidth - width, parentWidth], e.g. 1080 and 300 give [780, 1080].
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    @Override // unnamed.g45
    public final int g(View view, int i) {
        // Vertical movement is never allowed; the view keeps its current top.
        return view.getTop();
    }

    @Override // unnamed.g45
    public final int m(View view) {
        if (DrawerLayout.m(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override // unnamed.g45
    public final void r(int i, int i2) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // The lowest bit of the flags chooses which of the two drawer lookups is used.
        View f = (i & 1) == 1 ? drawerLayout.f(3) : drawerLayout.f(5);
        if (f == null || drawerLayout.h(f) != 0) {
            return;
        }
        this.dragHelper.b(f, i2);
    }

    @Override // unnamed.g45
    public final void s() {
        // Defers delayedRunnable by 160 ms.
        this.drawerLayout.postDelayed(this.delayedRunnable, 160L);
    }

    @Override // unnamed.g45
    public final void v(View view, int i) {
        ((DrawerLayoutParams) view.getLayoutParams()).c = false;
        // Picks the opposite side: gravity 3 maps to 5, any other value to 3.
        int i2 = this.gravity == 3 ? 5 : 3;
        DrawerLayout drawerLayout = this.drawerLayout;
        View f = drawerLayout.f(i2);
        if (f != null) {
            drawerLayout.c(f, true);
        }
    }

    @Override // unnamed.g45
    public final void w(int i) {
        View view = this.dragHelper.t;
        this.drawerLayout.t(view, i);
    }

    @Override // unnamed.g45
    public final void x(View view, int i, int i2) {
        float f;
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // Fraction of the drawer that is currently on screen
        if (drawerLayout.b(view, 3)) {
            // Example: width 300 at left -150 gives 0.5; in the other branch, parent 1080 with
            // left 930 gives (1080 - 930) / 300 = 0.5.
            f = (float) (i + width) / width;
        } else {
            f = (float) (drawerLayout.getWidth() - i) / width;
        }
        drawerLayout.q(view, f);
        // 4 is View.INVISIBLE and 0 View.VISIBLE, so the drawer hides only at fraction 0.
        view.setVisibility(f == 0.0f ? 4 : 0);
        drawerLayout.invalidate();
    }

    @Override // unnamed.g45
    public final void y(View view, float f, float f2) {
        int width = view.getWidth();
        float f3 = ((DrawerLayoutParams) view.getLayoutParams()).b;
        DrawerLayout drawerLayout = this.drawerLayout;
        int i = 0;
        if (drawerLayout.b(view, 3)) {
            // Settles open at 0 on positive velocity, or at zero velocity with the params value b
            // above 0.5; otherwise closed at -width.
            if (!(f > 0.0f) && (f != 0.0f || !(f3 > 0.5f))) {
                i = -width;
            }
        } else {
            i = drawerLayout.getWidth();
            // Mirror case: open at parentWidth - width on negative velocity, or zero velocity with
            // b above 0.5, else closed at parentWidth.
            if (f < 0.0f || (f == 0.0f && f3 > 0.5f)) {
                i -= width;
            }
        }
        this.dragHelper.p(i, view.getTop());
        drawerLayout.invalidate();
    }
}
