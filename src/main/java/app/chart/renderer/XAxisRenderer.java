/*
 * Draws a chart's horizontal axis. computeAxisMinMax narrows the value range to what the zoomed
 * viewport shows, then computeAxisLabelSize measures the longest label and stores its rotated
 * height on the axis. drawLabels and drawGridLines both read the axis's entries and entryCount and
 * turn entry values into pixel x positions through the shared transformer, so the entries must be
 * filled before drawing. The grid path, clip rect and grid point buffer are fields reused across
 * draw calls.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import chartcomponents.HorizontalAxis;
import chartformatter.DecimalAxisFormatter;
import chartutils.AnchorPoint;
import chartutils.ChartViewport;
import chartutils.FloatSize;
import chartutils.PointD;
import chartutils.Utils;
import chartutils.ValueTransformer;

public final class XAxisRenderer extends BaseAxisRenderer {

  public final HorizontalAxis axis;

  /**
   * Reused path for drawing the grid lines.
   */
  public final Path gridPath = new Path();

  /**
   * Buffer for the positions of the grid lines.
   */
  public float[] gridPoints = new float[2];
  /**
   * The content rectangle widened horizontally by the grid line width, so lines at the left and
   * right edges keep their full stroke instead of being half clipped.
   */
  public final RectF clipRect = new RectF();
  public final float[] tmpPoints = new float[2];

  /**
   * Labels are centred by default; drawLabels switches to left alignment for each label and then
   * restores the previous alignment.
   */
  public XAxisRenderer(ChartViewport viewPortHandler, HorizontalAxis axis,
    ValueTransformer trans){
    super(viewPortHandler, trans, axis);

    new RectF();
    new Path();
    this.axis = axis;

    labelPaint.setColor(Color.BLACK);
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setTextSize(Utils.convertDpToPixel(10f));

  }

  @Override
  public final void computeAxisMinMax(float min, float max) {

    float minX = min;
    float maxX = max;

    ChartViewport handler = (ChartViewport) viewPortHandler;

    // calculate the visible x range (depending on zoom / contentrect bounds)
    if (handler.contentRect.width() > 10
        && (handler.scaleX > handler.minScaleX || handler.minScaleX > 1f)) {

      // Map the top-left and top-right corners of the content rectangle back to chart values;
      // their x parts become the visible range. This runs only when the content area is wider than
      // 10 px and the chart is zoomed past its minimum scale, or that minimum exceeds 1; otherwise
      // the passed min and max are used.
      PointD p1 = PointD.getInstance(0.0, 0.0);
      transformer.getValuesByTouchPoint(handler.contentRect.left, handler.contentRect.top, p1);
      PointD p2 = PointD.getInstance(0.0, 0.0);
      transformer.getValuesByTouchPoint(handler.contentRect.right, handler.contentRect.top, p2);

      minX = (float) p1.x;
      maxX = (float) p2.x;

      // Both points go back to the pool, so p1 and p2 must not be used after this.
      PointD.pool.recycle(p1);
      PointD.pool.recycle(p2);

    }

    computeAxisLabelSize(minX, maxX);
  }


  @Override
  public final void computeAxisLabelSize(float min, float max) {

    super.computeAxisLabelSize(min, max);

    // Only the longest label is measured, with the axis text size and the default typeface, so the
    // result is the widest label's extent.
    String longest = axis.getLongestLabel();

    labelPaint.setTypeface(null);
    labelPaint.setTextSize(axis.textSize);
    FloatSize labelSize = Utils.calcTextSize(
        labelPaint, longest);

    float labelWidth = labelSize.width;
    // Height is measured on a fixed one-character string rather than on the label, so it does not
    // vary with the label text.
    float labelHeight = Utils.calcTextHeight(labelPaint, "Q");

    // bounding box of the label at a rotation of zero degrees
    double angle = 0f;
    // With an angle of 0, sin is 0 and cos is 1, so the box equals the unrotated size: width 40
    // and height 12 give 40 by 12.
    FloatSize labelRotatedSize = FloatSize.getInstance(
        Math.abs((float) Math.sin(angle) * labelHeight) + Math.abs((float) Math.cos(angle) * labelWidth),
        Math.abs((float) Math.cos(angle) * labelHeight) + Math.abs((float) Math.sin(angle) * labelWidth));

    Math.round(labelWidth);
    Math.round(labelHeight);
    Math.round(labelRotatedSize.width);
    // Only the rotated height is kept on the axis, rounded to whole pixels, so 12.4 becomes 12.
    axis.labelRotatedHeight = Math.round(labelRotatedSize.height);

    FloatSize.pool.recycle(labelRotatedSize);
    FloatSize.pool.recycle(labelSize);
  }

  /**
   * Draws one label per entry at vertical pixel position pos. The anchor is a fraction of the
   * label's width and line height taken off the draw point: (0, 0) puts the label's top-left at
   * the point, and (0.5, 0) centres it horizontally.
   */
  public final void drawLabels(Canvas c, float pos,
    AnchorPoint anchor) {

    HorizontalAxis xAxis = axis;

    int labelCount = xAxis.entryCount;

    // Entries are packed as x,y pairs with y left at 0, because only the x pixel is read.
    float[] labelBuffer = new float[labelCount * 2];
    for (int j = 0; j < labelBuffer.length; j += 2) {
      // only fill x values
      labelBuffer[j] = xAxis.entries[j/2];
    }

    transformer.pointValuesToPixel(labelBuffer);

    for (int i = 0; i < labelBuffer.length; i = i + 2) {

      float x = labelBuffer[i];
      ChartViewport handler = (ChartViewport) viewPortHandler;

      // A label whose pixel x lies outside the viewport's left or right bounds is skipped
      // entirely.
      if (handler.isInBoundsLeft(x) && handler.isInBoundsRight(x)) {

        // The formatter is rebuilt only when it is missing or its digit count differs from the
        // axis decimals, and later labels reuse it.
        if (xAxis.valueFormatter == null || xAxis.valueFormatter.digits != xAxis.decimals)
          xAxis.valueFormatter = new DecimalAxisFormatter(xAxis.decimals);
        String label = xAxis.valueFormatter.format(xAxis.entries[i / 2]);

        if (xAxis.avoidFirstLastClipping) {

          // The last label is moved left by half its width only if it is wider than twice the
          // right margin and would run past the chart width. With a margin of 10, a width of 30, x
          // at 290 and a 300 px chart, 30 > 20 and 320 > 300, so x becomes 275.
          if (i / 2 == labelCount - 1 && labelCount > 1) {
            int width = (int) labelPaint.measureText(label);
            float labelWidth = (float) width;
            if (labelWidth > (handler.chartWidth - handler.contentRect.right) * 2
              && x + labelWidth > handler.chartWidth)
              x -= labelWidth / 2;

          } else if (i == 0) {
            // The first label is moved right by half its width; a single label also lands here,
            // because the branch above needs more than one label.
            int width = (int) labelPaint.measureText(label);
            float labelWidth = (float) width;
            x += labelWidth / 2f;
          }
        }

        Paint.FontMetrics fm = Utils.fontMetricsBuffer;
        // getFontMetrics fills fm and returns the recommended line spacing, which serves as the
        // label height for the vertical anchor.
        float labelHeight = labelPaint.getFontMetrics(fm);

        Rect bounds = Utils.textBoundsBuffer;
        labelPaint.getTextBounds(label, 0, label.length(), bounds);

        // Offsetting by -bounds.left and by the ascent puts the text's left edge at x and its top
        // at pos, rather than its baseline.
        float drawOffsetX = 0f - bounds.left;
        float drawOffsetY = (-fm.ascent + 0f);

        // draw left aligned and restore the paint's alignment afterwards
        Paint.Align originalTextAlign = labelPaint.getTextAlign();
        labelPaint.setTextAlign(Paint.Align.LEFT);

        if (anchor.x != 0f || anchor.y != 0f) {
          drawOffsetX -= bounds.width() * anchor.x;
          drawOffsetY -= labelHeight * anchor.y;
        }

        c.drawText(label, drawOffsetX + x, drawOffsetY + pos, labelPaint);

        labelPaint.setTextAlign(originalTextAlign);
      }
    }
  }

  public final void drawGridLines(Canvas c) {
    HorizontalAxis xAxis = axis;
    if (!xAxis.drawGridLines || !xAxis.enabled)
      return;

    // Saving before clipping lets restoreToCount at the end drop the clip for whatever is drawn
    // next.
    int clipRestoreCount = c.save();
    ChartViewport handler = (ChartViewport) viewPortHandler;
    clipRect.set(handler.contentRect);
    clipRect.inset(-baseAxis.gridLineWidth, 0.f);
    c.clipRect(clipRect);

    // The buffer is reallocated only when the entry count changes.
    if (gridPoints.length != baseAxis.entryCount * 2) {
      gridPoints = new float[ xAxis.entryCount * 2 ];
    }

    float[] position = gridPoints;

    for (int j = 0; j < position.length; j += 2) {
      // Both slots hold the entry value, but only the x pixel is read when drawing.
      position[j] = xAxis.entries[j /2];
      position[j + 1] = xAxis.entries[j / 2];

    }

    transformer.pointValuesToPixel(position);

    gridPaint.setColor(xAxis.gridColor);
    gridPaint.setStrokeWidth(xAxis.gridLineWidth);
    gridPaint.setPathEffect(null);

    Path gridLinePath = gridPath;
    gridLinePath.reset();

    for (int i = 0; i < position.length; i += 2) {

      float x = position[i];
      float y = position[i + 1];

      // Each line spans the full content height, and the path is drawn and reset per entry, so one
      // path object serves every line.
      gridLinePath.moveTo(x, handler.contentRect.bottom);
      gridLinePath.lineTo(x, handler.contentRect.top);

      c.drawPath(gridLinePath, gridPaint);
      gridLinePath.reset();
    }

    c.restoreToCount(clipRestoreCount);
  }

}
