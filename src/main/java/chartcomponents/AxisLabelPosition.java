package chartcomponents;

/**
 * Whether y labels sit outside the content area or inside it.
 */
public enum AxisLabelPosition {
  OUTSIDE_CHART, INSIDE_CHART
}
