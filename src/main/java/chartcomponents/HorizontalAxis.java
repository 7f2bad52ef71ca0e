package chartcomponents;

import chartutils.Utils;

/**
 * The x axis, drawn below the content.
 */
public class HorizontalAxis extends AxisBase {

  /**
   * Height of the labels, set by the renderer; the chart keeps this much room below the content.
   */
  public int labelRotatedHeight = 1;
  public boolean avoidFirstLastClipping;

  public HorizontalAxis() {
    yOffset = Utils.convertDpToPixel(4f);
  }
}
