/*
 * Abstract renderer base that hands the animation and viewport objects to its parent and gives
 * subclasses one shared XBounds instance and a reusable clip path.
 */
package app.chart.renderer;

import android.graphics.Path;

import chartanimation.ChartAnimation;
import chartutils.ChartViewport;

import com.github.mikephil.charting.renderer.XBounds;

public abstract class AxisRenderer extends BaseRenderer {

  public final XBounds xBounds = new XBounds(this);

  public AxisRenderer(ChartAnimation animator, ChartViewport viewPortHandler) {
    super(animator, viewPortHandler);
  }

  public final Path clipPath = new Path();

}
