package app.chart.renderer;

import android.graphics.Path;

import chartanimation.ChartAnimation;
import chartutils.ChartViewport;

import com.google.android.gms.internal.ads.u_2;

public abstract class AxisRenderer extends BaseRenderer {

  public final u_2 helper = new u_2(this);

  public AxisRenderer(ChartAnimation animator, ChartViewport viewPortHandler) {
    super(animator, viewPortHandler);
  }

  /**
   * Final, so every subclass shares this one path instead of allocating one per draw.
   */
  public final Path clipPath = new Path();

}
