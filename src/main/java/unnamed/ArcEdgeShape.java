/*
 * Adds to the path an arc sized by height times width, then a line to (arcHeight, 0), since sin
 * 90° is 1 and sin 0° is 0.
 */
package unnamed;

public final class ArcEdgeShape extends EdgeShape {
  @Override
  public final void addCurvedEdge(PathBuilder shapePath, float width, float height) {
    float arcHeight = height * width;
    shapePath.addArc(0.0F, arcHeight, 180.0F, 90.0F);
    double toX = Math.sin(Math.toRadians(90.0)) * arcHeight;
    double toY = Math.sin(Math.toRadians(0.0)) * arcHeight;
    shapePath.lineTo((float) toX, (float) toY);
  }
}
