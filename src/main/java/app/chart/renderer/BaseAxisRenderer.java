package app.chart.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import chartcomponents.AxisBase;
import chartutils.ChartViewport;
import chartutils.ValueTransformer;

/**
 * Base of the axis renderers: the paints, and the label values (entries) of an axis for a range.
 */
public abstract class BaseAxisRenderer extends BaseRenderer {

  public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Paint gridPaint = new Paint();
  public final Paint axisLinePaint = new Paint();
  public final ValueTransformer transformer;
  public final AxisBase baseAxis;

  public BaseAxisRenderer(ChartViewport viewPortHandler, ValueTransformer trans, AxisBase axis) {
    // Axes do not animate.
    super(null, viewPortHandler);
    this.transformer = trans;
    this.baseAxis = axis;

    gridPaint.setColor(Color.GRAY);
    gridPaint.setStrokeWidth(1f);
    gridPaint.setStyle(Paint.Style.STROKE);
    gridPaint.setAlpha(90);

    axisLinePaint.setColor(Color.BLACK);
    axisLinePaint.setStrokeWidth(1f);
    axisLinePaint.setStyle(Paint.Style.STROKE);
  }

  /**
   * Computes the axis labels for the visible range min..max.
   */
  public void computeAxisMinMax(float min, float max) {
    computeAxisLabelSize(min, max);
  }

  /**
   * Fills the axis entries with round values about range / labelCount apart, from the first
   * multiple of that step at or above min to the last at or below max, and the decimals they need.
   */
  public void computeAxisLabelSize(float min, float max) {
    AxisBase axis = baseAxis;
    double range = Math.abs(max - min);
    if (axis.labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
      axis.entries = new float[0];
      axis.entryCount = 0;
      return;
    }

    double interval = roundToNextSignificant(range / axis.labelCount);
    double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
    // A step of 6 to 9 times its magnitude becomes 10 times it, e.g. 0.7 -> 1.
    if ((int) (interval / magnitude) > 5 && Math.floor(10 * magnitude) != 0.0)
      interval = Math.floor(10 * magnitude);

    double first = Math.ceil(min / interval) * interval;
    double last = Math.nextUp(Math.floor(max / interval) * interval);
    int n = 0;
    if (last != first) {
      for (double f = first; f <= last; f += interval)
        n++;
    } else {
      n = 1;
    }

    axis.entryCount = n;
    axis.entries = new float[n];
    double f = first;
    for (int i = 0; i < n; i++, f += interval)
      axis.entries[i] = f == 0.0 ? 0f : (float) f;

    axis.decimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
  }

  /**
   * Rounds to one significant digit: 0.833 -> 0.8, 16.7 -> 20.
   */
  private static double roundToNextSignificant(double number) {
    int power = 1 - (int) Math.ceil(Math.log10(Math.abs(number)));
    double magnitude = Math.pow(10, power);
    return Math.round(number * magnitude) / magnitude;
  }
}
