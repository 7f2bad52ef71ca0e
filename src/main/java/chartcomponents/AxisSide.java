package chartcomponents;

/**
 * The y axis a data set is drawn against.
 */
public enum AxisSide {
  LEFT, RIGHT
}
