package unnamed;

/**
 * The edges of a detected box, in the photo's pixels.
 */
public final class BoxGeometry {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoxGeometry(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
