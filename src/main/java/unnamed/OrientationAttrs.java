/*
 * Holds a one-entry attribute array naming android:orientation, for style attribute lookups.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
}
