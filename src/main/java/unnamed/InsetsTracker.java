package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Tracks insets per inset type bit, together with the bounding and tappable rectangles of each
 * type, and hands them to overridable setters.
 * <p>
 * It supports setting multiple insets at once and allows optional overrides to track
 * extra properties.
 */
public abstract class InsetsTracker {

    // One slot per inset type bit (1 through 512).
    public final Rect[][] boundingRects = new Rect[10][];

    /**
     * Uses the same slots as boundingRects. initRects never fills the slot for type bit 8, so that
     * slot stays null.
     */
    public final Rect[][] tappableRects = new Rect[10][];

    public final PlatformInsets state;

    /**
     * Stays null until setInsetsForMask is first called. While it is null, apply does nothing.
     */
    public k62[] insets;

    public InsetsTracker() {
        this(new PlatformInsets());
    }

    /**
     * Constructor used by passing in a {@link PlatformInsets} to track.
     *
     * @param platformInsets The {@link PlatformInsets} to track.
     */
    public InsetsTracker(final PlatformInsets platformInsets) {
        state = platformInsets;
        // Bounding and tappable rectangles are copied from the given insets here, during
        // construction.
        initRects(platformInsets);
    }

    public abstract PlatformInsets createPlatformInsets();

    public abstract void setSystemWindowInsets(k62 insets);

    /**
     * Stores the given insets for every type bit set in the mask.
     *
     * @param typeMask The inset types to set; may be a union of multiple type bits.
     * @param value The insets to store for those types.
     */
    public void setInsetsForMask(int typeMask, final k62 value) {
        // Insets are created only once a value needs to be stored.
        if (insets == null) {
            // Only create insets if they need to be set.
            insets = new k62[10];
        }
        // Visits the ten type bits 1, 2, 4 … 512, one per slot, and ignores mask bits above 512.
        // For example, mask 48 (16 | 32) stores the value in both slots.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((typeMask & i) != 0) {
                insets[InsetsTypeIndex.index(i)] = value;
            }
        }
    }

    /**
     * Merges slots 0 and 1 with k62.a. An unset slot falls back to the platform's value for type 1
     * or 2. The optional setters run only for slots that were set.
     */
    public void apply() {
        if (insets != null) {
            var systemWindowInsets = insets[0];
            var stableInsets = insets[1];
            if (stableInsets == null) {
                stableInsets = state.platform.h(2);
            }
            if (systemWindowInsets == null) {
                systemWindowInsets = state.platform.h(1);
            }
            var compatInsets = k62.a(systemWindowInsets, stableInsets);

            setSystemWindowInsets(compatInsets);
            var systemGestures = insets[InsetsTypeIndex.index(16)];
            if (systemGestures != null) {
                setSystemGestures(systemGestures);
            }
            var mandatorySystemGestures = insets[InsetsTypeIndex.index(32)];
            if (mandatorySystemGestures != null) {
                setMandatoryGestures(mandatorySystemGestures);
            }
            var tappableElement = insets[InsetsTypeIndex.index(64)];
            if (tappableElement != null) {
                setTappableElement(tappableElement);
            }
        }
    }

    public void initRects(final PlatformInsets platformInsets) {
        // Create all bounding and tappable rectangles
        for (int i = 1; i <= 512; i <<= 1) {
            // Each type's list is copied into an array, so an empty list gives an empty array.
            List<Rect> boundingRects = platformInsets.platform.e(i);
            int index = InsetsTypeIndex.index(i);
            this.boundingRects[index] = boundingRects.toArray(new Rect[boundingRects.size()]);
            // Type bit 8 has no tappable rectangles.
            if (i != 8) {
                List<Rect> tappableRects = platformInsets.platform.f(i);
                this.tappableRects[index] = tappableRects.toArray(new Rect[tappableRects.size()]);
            }
        }
    }

    public void setSystemGestures(k62 insets) {
    }

    public void setMandatoryGestures(k62 insets) {
    }

    public void setTappableElement(k62 insets) {
    }

    public abstract void setStableInsets(k62 insets);
}
