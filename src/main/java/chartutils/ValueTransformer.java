package chartutils;

/**
 * Maps chart values to pixels and back: values are scaled to the content size, then zoomed and
 * scrolled by the viewport, then moved to the content's top-left corner. y grows upwards.
 */
public final class ValueTransformer {

  public final ChartViewport viewPortHandler;
  public float xChartMin;
  public float yChartMin;
  public float valueScaleX;
  public float valueScaleY;

  public ValueTransformer(ChartViewport viewPortHandler) {
    this.viewPortHandler = viewPortHandler;
  }

  public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
    this.xChartMin = xChartMin;
    this.yChartMin = yChartMin;
    valueScaleX = deltaX == 0f ? 0f : viewPortHandler.contentRect.width() / deltaX;
    valueScaleY = deltaY == 0f ? 0f : viewPortHandler.contentRect.height() / deltaY;
  }

  /**
   * Turns (x, y) value pairs into pixel pairs, in place.
   */
  public void pointValuesToPixel(float[] pts) {
    ChartViewport handler = viewPortHandler;
    for (int i = 0; i < pts.length; i += 2) {
      pts[i] = (pts[i] - xChartMin) * valueScaleX * handler.scaleX + handler.transX
          + handler.contentRect.left;
      pts[i + 1] = handler.contentRect.bottom - (pts[i + 1] - yChartMin) * valueScaleY;
    }
  }

  public void getValuesByTouchPoint(float x, float y, PointD out) {
    ChartViewport handler = viewPortHandler;
    out.x = (x - handler.contentRect.left - handler.transX) / handler.scaleX / valueScaleX
        + xChartMin;
    out.y = (handler.contentRect.bottom - y) / valueScaleY + yChartMin;
  }
}
