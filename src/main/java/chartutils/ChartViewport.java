package chartutils;

import android.graphics.RectF;
import android.view.View;

/**
 * The chart's size, the content area inside its axis labels, and the horizontal zoom and scroll
 * (scaleX, transX) applied on top of the value-to-pixel mapping.
 */
public final class ChartViewport {

  public final RectF contentRect = new RectF();
  public float chartWidth;
  public float chartHeight;
  public float scaleX = 1f;
  public float minScaleX = 1f;
  public float transX;

  public void setChartDimens(float width, float height) {
    chartWidth = width;
    chartHeight = height;
  }

  /**
   * Places the content area at the given distances from the chart's edges.
   */
  public void restrainViewPort(float left, float top, float right, float bottom) {
    contentRect.set(left, top, chartWidth - right, chartHeight - bottom);
    limitTransAndScale();
  }

  public boolean isInBoundsLeft(float x) {
    return contentRect.left <= x + 1;
  }

  public boolean isInBoundsRight(float x) {
    x = (float) ((int) (x * 100.f)) / 100.f;
    return contentRect.right >= x - 1;
  }

  /**
   * Zooms in so that no more than the content width divided by scale is visible. A scale below 1
   * means no zoom.
   */
  public void setMinimumScaleX(float scale) {
    minScaleX = Math.max(scale, 1f);
    limitTransAndScale();
  }

  /**
   * Scrolls so that the pixel position pts[0] comes to the content's left edge, as far as the
   * data reaches, and redraws the view.
   */
  public void centerViewPort(float[] pts, View view) {
    transX -= pts[0] - contentRect.left;
    limitTransAndScale();
    view.invalidate();
  }

  private void limitTransAndScale() {
    scaleX = Math.max(minScaleX, scaleX);
    float maxTransX = -contentRect.width() * (scaleX - 1f);
    transX = Math.min(Math.max(transX, maxTransX), 0f);
  }
}
