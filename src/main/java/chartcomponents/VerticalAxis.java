package chartcomponents;

import java.util.ArrayList;

/**
 * A y axis on the left or right side of the content.
 */
public class VerticalAxis extends AxisBase {

  public final AxisSide axisSide;
  public AxisLabelPosition labelPosition = AxisLabelPosition.OUTSIDE_CHART;
  public boolean drawBottomLabelEntry = true;
  public boolean drawTopLabelEntry = true;
  public final ArrayList limitLines = new ArrayList();

  public VerticalAxis(AxisSide axisSide) {
    this.axisSide = axisSide;
    yOffset = 0f;
  }
}
