/*
 * Mutable pair of float offsets, both zero after either constructor.
 */
package unnamed;

public final class FloatPoint{

    public float offsetY;
    public float offsetX;

    public FloatPoint() {}

    public FloatPoint(int ignored) {}
}
