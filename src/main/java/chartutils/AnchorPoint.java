package chartutils;

/**
 * Where a label sits on its position, as fractions of the label's size: (0.5, 0) centres it
 * horizontally and puts its top on the position.
 */
public final class AnchorPoint {

  public final float x;
  public final float y;

  public AnchorPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
