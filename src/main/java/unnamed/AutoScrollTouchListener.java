/*
 * Turns touches on a view into automatic vertical scrolling of a list-like target when the finger
 * nears or leaves that view's top or bottom edge. On down and move events, onTouch gets a signed
 * speed per axis from computeVelocity and computeEdgeOffset and stores both speeds in the shared
 * ScrollState. When scrolling is not yet active and canScroll finds room in that direction,
 * onTouch starts a ScrollRunnable. The first start of a gesture is delayed by the tap timeout. Up
 * and cancel events go to updateScroll, which writes timing values into the same ScrollState.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollTouchListener implements View.OnTouchListener {
	public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
	public boolean enabled;
	public final float[] edgeSpeedOutsideFactor = {0.0f, 0.0f};
	public final float[] edgeSpeedWithinFactor = {Float.MAX_VALUE, Float.MAX_VALUE};
	public final float[] edgeWidthFactor = {0.0f, 0.0f};
	public final float[] minVelocityFactor = {0.0f, 0.0f};
	public final float[] maxVelocityFactor = {Float.MAX_VALUE, Float.MAX_VALUE};
	public final AccelerateInterpolator edgeInterpolator = new AccelerateInterpolator();

	public final ScrollableView target;
	public final ScrollableView targetView;
	public ScrollRunnable scrollRunnable;
	public final ScrollState scrollState;

	public boolean active;

	public boolean needsReset;
	public final int delayMs;

	public boolean scheduled;

	public boolean inAnimation;

	/**
	 * Speed bounds scale with screen density. At density 2 the upper bound is round(1575*2)/1000 =
	 * 3.15 and the lower bound is round(315*2)/1000 = 0.63. Both target fields refer to the same
	 * view.
	 */
	public AutoScrollTouchListener(ScrollableView scrollableView) {
		ScrollState scrollState = new ScrollState();
		scrollState.startTime = Long.MIN_VALUE;
		scrollState.lastTime = -1L;
		scrollState.startValue = 0L;
		this.scrollState = scrollState;
		this.target = scrollableView;
		final float density = Resources.getSystem().getDisplayMetrics().density;
		final int velocity = (int) ((1575.0f * density) + 0.5f);
		this.maxVelocityFactor[0] = velocity / 1000.0f;
		this.maxVelocityFactor[1] = velocity / 1000.0f;
		final int velocity2 = (int) ((density * 315.0f) + 0.5f);
		this.minVelocityFactor[0] = velocity2 / 1000.0f;
		this.minVelocityFactor[1] = velocity2 / 1000.0f;
		this.edgeSpeedWithinFactor[0] = Float.MAX_VALUE;
		this.edgeSpeedWithinFactor[1] = Float.MAX_VALUE;
		this.edgeSpeedOutsideFactor[0] = 0.2f;
		this.edgeSpeedOutsideFactor[1] = 0.2f;
		this.edgeWidthFactor[0] = 0.001f;
		this.edgeWidthFactor[1] = 0.001f;
		this.delayMs = TAP_TIMEOUT;
		scrollState.initialDelay = 500;
		scrollState.maxDuration = 500;
		this.targetView = scrollableView;
	}

	public static float clamp(float value, float min, float max) {
		return value > max ? max : value < min ? min : value;
	}

	/**
	 * The result is negative near the leading edge and positive near the trailing edge. Example: a
	 * size of 1000 gives an edge band of 0.2*1000 = 200. At position 950 the trailing offset is 1
	 * - 50/200 = 0.75, which the default interpolator squares to 0.5625. Multiplied by
	 * 0.001*targetSize (1 for a 1000 px target) that stays 0.5625, and the clamp then raises it to
	 * the 0.63 minimum at density 2.
	 */
	public final float computeVelocity(float position, float size, float targetSize, int axis) {
		float maxEdge = this.edgeSpeedWithinFactor[axis];
		float relativeEdge = this.edgeSpeedOutsideFactor[axis] * size;
		float edgeSize = clamp(relativeEdge, 0.0f, maxEdge);
		float leadingOffset = computeEdgeOffset(position, edgeSize);
		float edgeDelta = computeEdgeOffset(size - position, edgeSize) - leadingOffset;
		// Sign and magnitude are split so the interpolator only ever receives a positive input.
		float strength = edgeDelta < 0.0f ? clamp(-this.edgeInterpolator.getInterpolation(-edgeDelta), -1.0f, 1.0f) : edgeDelta > 0.0f ? clamp(this.edgeInterpolator.getInterpolation(edgeDelta), -1.0f, 1.0f) : 0.0f;
		if (strength != 0.0f) {
			float targetVelocity = this.edgeWidthFactor[axis] * targetSize;
			return strength > 0.0f ? clamp(strength * targetVelocity, this.minVelocityFactor[axis], this.maxVelocityFactor[axis]) : -clamp(-strength * targetVelocity, this.minVelocityFactor[axis], this.maxVelocityFactor[axis]);
		}
		return 0.0f;
	}

	/**
	 * Returns zero when the band is empty or the point lies at or past the band's inner border,
	 * which also covers NaN. A point outside the view (negative distance) counts as full strength
	 * only while scrolling is active.
	 */
	public final float computeEdgeOffset(float distance, float edgeSize) {
		if (edgeSize == 0.0f || !(distance < edgeSize)) {
			return 0.0f;
		}
		if (distance >= 0.0f) {
			return 1.0f - (distance / edgeSize);
		}
		if (this.active) {
			return 1.0f;
		}
		return 0.0f;
	}

	public final void updateScroll() {
		// While an animation runs, up and cancel only clear active, and timing is left untouched.
		if (this.inAnimation) {
			this.active = false;
			return;
		}
		int elapsed;
		long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
		ScrollState scrollState = this.scrollState;
		// Elapsed time is clamped to between 0 and maxDuration, which the constructor sets to 500
		// ms.
		int sinceStart = (int) (currentAnimationTimeMillis - scrollState.startTime);
		if (sinceStart > scrollState.maxDuration) {
			elapsed = scrollState.maxDuration;
		} else {
			elapsed = sinceStart >= 0 ? sinceStart : 0;
		}
		scrollState.elapsed = elapsed;
		scrollState.scrollValue = scrollState.computeValue(currentAnimationTimeMillis);
		scrollState.lastTime = currentAnimationTimeMillis;
	}

	public final boolean canScroll() {
		ScrollState scrollState = this.scrollState;
		float velocityY = scrollState.velocityY;
		// velocityY / |velocityY| gives +1 or -1. For zero it is NaN, which casts to 0 and means
		// no scrolling. Only the vertical speed decides the result.
		int direction = (int) (velocityY / Math.abs(velocityY));
		Math.abs(scrollState.velocityX);
		if (direction != 0) {
			ScrollableView scrollableView = this.targetView;
			int count = scrollableView.getCount();
			if (count != 0) {
				int childCount = scrollableView.getChildCount();
				int firstVisiblePosition = scrollableView.getFirstVisiblePosition();
				// Scrolling down needs items past the last visible one, or a last child reaching
				// below the bottom. Scrolling up needs items before the first visible one, or a
				// first child starting above the top.
				if (direction > 0
						? firstVisiblePosition + childCount < count
						|| scrollableView.getChildAt(childCount - 1).getBottom() > scrollableView.getHeight()
						: direction < 0 && (firstVisiblePosition > 0 || scrollableView.getChildAt(0).getTop() < 0)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (this.enabled) {
			int actionMasked = motionEvent.getActionMasked();
			ScrollableView scrollableView = this.target;
			// Action codes are 0 down, 1 up, 2 move and 3 cancel. Down and move fall through to
			// the speed update, and every other action returns early.
			if (actionMasked != 0) {
				if (actionMasked == 1) {
					updateScroll();
					return false;
				}
				if (actionMasked != 2) {
					if (actionMasked != 3) {
						return false;
					}
					updateScroll();
					return false;
				}
			} else {
				// A new gesture clears scheduled so that its first start is delayed again.
				this.needsReset = true;
				this.scheduled = false;
			}
			float velocityX = computeVelocity(motionEvent.getX(), view.getWidth(), scrollableView.getWidth(), 0);
			float velocityY = computeVelocity(motionEvent.getY(), view.getHeight(), scrollableView.getHeight(), 1);
			ScrollState scrollState = this.scrollState;
			scrollState.velocityX = velocityX;
			scrollState.velocityY = velocityY;
			if (!this.active && canScroll()) {
				ScrollRunnable runnable = this.scrollRunnable;
				if (runnable == null) {
					runnable = new ScrollRunnable(0, this);
					this.scrollRunnable = runnable;
				}
				this.active = true;
				this.inAnimation = true;
				int delay;
				// The first start in a gesture waits delayMs, the tap timeout, and later starts
				// run at once.
				if (!this.scheduled && (delay = this.delayMs) > 0) {
					WeakHashMap viewMap = ViewSupport.viewMap;
					scrollableView.postOnAnimationDelayed(runnable, delay);
				} else {
					runnable.run();
				}
				this.scheduled = true;
			}
		}
		// Touches are never consumed, so the view still handles them itself.
		return false;
	}
}
