/*
 * Keeps an ImageView's animated drawable running only while a lifecycle owner is started. onStart
 * and onStop flip isStarted and call updateAnimation, which starts or stops the view's current
 * drawable if it is Animatable. setDrawable stops the outgoing drawable before swapping, then
 * applies the same flag to the new one. Equality and hash use only the wrapped view, so two
 * targets over one ImageView count as equal.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AnimatedDrawableTarget implements DrawableTarget {
    public final ImageView imageView;
    /**
     * Starts false and is changed only by onStart and onStop. A drawable set while stopped
     * therefore stays stopped until onStart.
     */
    public boolean isStarted;

    public AnimatedDrawableTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void updateAnimation() {
        Drawable drawable = this.imageView.getDrawable();
        // A null drawable fails instanceof too, so both it and a plain drawable make this method a
        // no-op.
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (this.isStarted) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void setDrawable(Drawable drawable) {
        ImageView imageView = this.imageView;
        Drawable previous = imageView.getDrawable();
        Animatable animatable = previous instanceof Animatable ? (Animatable) previous : null;
        if (animatable != null) {
            // The outgoing drawable is stopped first so it does not keep animating after it leaves
            // the view.
            animatable.stop();
        }
        imageView.setImageDrawable(drawable);
        // Applies the current started state to the new drawable; for a null or non-animatable
        // drawable this does nothing.
        updateAnimation();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatedDrawableTarget)) {
            return false;
        }
        AnimatedDrawableTarget animatedDrawableTarget = (AnimatedDrawableTarget) obj;
        return Objects2.equal(this.imageView, animatedDrawableTarget.imageView);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares only imageView.
        return this.imageView.hashCode();
    }

    @Override
    public final void onStart(gp2 owner) {
        this.isStarted = true;
        updateAnimation();
    }

    @Override
    public final void onStop(gp2 owner) {
        this.isStarted = false;
        updateAnimation();
    }
}
