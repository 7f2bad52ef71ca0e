package app.chart.renderer;

import chartanimation.ChartAnimation;
import chartutils.ChartViewport;

/**
 * Base of the chart renderers: the viewport they draw into, and for data renderers the animation.
 */
public abstract class BaseRenderer {

  public final ChartAnimation animator;
  public final ChartViewport viewPortHandler;

  public BaseRenderer(ChartAnimation animator, ChartViewport viewPortHandler) {
    this.animator = animator;
    this.viewPortHandler = viewPortHandler;
  }
}
