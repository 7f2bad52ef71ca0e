/*
 * Draws a chart's vertical axis: its labels, the axis line and horizontal grid lines, all placed
 * against the viewport's content rectangle. getTransformedPositions turns the axis entry values
 * into pixel y positions through the shared transformer, and drawLabels and drawGridLines both
 * draw from that result, indexing it as x,y pairs. The axis side and label position decide which
 * edge the labels and the line sit on and how the text is aligned.
 */
package app.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

import chartcomponents.AxisLabelPosition;
import chartcomponents.AxisSide;
import chartcomponents.VerticalAxis;
import chartformatter.DecimalAxisFormatter;
import chartutils.ChartViewport;
import chartutils.Utils;
import chartutils.ValueTransformer;

public final class YAxisRenderer extends BaseAxisRenderer {

  public final VerticalAxis axis;

  public final Path linePath = new Path();
  public final RectF clipRect = new RectF();

  public YAxisRenderer(ChartViewport viewPortHandler, VerticalAxis yAxis,
                       ValueTransformer trans) {
    super(viewPortHandler, trans, yAxis);

    new Path();
    new RectF();
    new RectF();
    this.axis = yAxis;

    // The default paint settings are applied only when a viewport is supplied.
    if (viewPortHandler != null) {
      labelPaint.setColor(Color.BLACK);
      labelPaint.setTextSize(Utils.convertDpToPixel(10f));

      Paint limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      limitLinePaint.setColor(Color.GRAY);
      limitLinePaint.setStrokeWidth(1f);
      limitLinePaint.setStyle(Paint.Style.STROKE);
    }

  }

  /**
   * Shared x,y buffer returned by getTransformedPositions; callers get this very array, so its
   * contents change on the next call.
   */
  public float[] pointsBuffer = new float[2];

  public final void drawLabels(Canvas c) {

    if (!axis.enabled || !axis.drawLabels) {
      return;
    }

    float[] positions = getTransformedPositions();

    labelPaint.setTypeface(null);
    labelPaint.setTextSize(axis.textSize);
    labelPaint.setColor(axis.textColor);
    float xOffset = axis.xOffset;
    // Each label's baseline is shifted down by the text height of "A" divided by 2.5, plus the
    // axis yOffset, so a text height of 10 and a yOffset of 0 move it 4 px.
    float yOffset = Utils.calcTextHeight(labelPaint, "A") / 2.5f + axis.yOffset;

    AxisSide dependency = axis.axisSide;
    AxisLabelPosition labelPosition = axis.labelPosition;

    ChartViewport handler = (ChartViewport) viewPortHandler;

    // Outside labels end xOffset short of the content edge, and inside labels begin xOffset past
    // it, on whichever side the axis uses.
    float xPos;
    if (dependency == AxisSide.LEFT) {
      if (labelPosition == AxisLabelPosition.OUTSIDE_CHART) {
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        xPos = handler.contentRect.left - xOffset;
      } else {
        labelPaint.setTextAlign(Paint.Align.LEFT);
        xPos = handler.contentRect.left + xOffset;
      }

    } else {
      if (labelPosition == AxisLabelPosition.OUTSIDE_CHART) {
        labelPaint.setTextAlign(Paint.Align.LEFT);
        xPos = handler.contentRect.right + xOffset;
      } else {
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        xPos = handler.contentRect.right - xOffset;
      }
    }

    // These flags drop the first or last entry, so 5 entries with both flags off draw indices 1 to
    // 3.
    int from = axis.drawBottomLabelEntry ? 0 : 1;
    int to = axis.drawTopLabelEntry ? axis.entryCount : axis.entryCount - 1;

    for (int i = from; i < to; i++) {
      String text;
      // An index outside entries gives an empty label, but its y position is still read from
      // positions at i * 2 + 1.
      if (i >= 0 && i < axis.entries.length) {
        if (axis.valueFormatter == null || axis.valueFormatter.digits != axis.decimals)
          axis.valueFormatter = new DecimalAxisFormatter(axis.decimals);
        text = axis.valueFormatter.format(axis.entries[i]);
      } else text = "";
      c.drawText(
        text,
        xPos,
        positions[i * 2 + 1] + yOffset,
        labelPaint);
    }
  }

  public final void drawAxisLine(Canvas c) {

    if (!axis.enabled || !axis.drawAxisLine) {
      return;
    }

    Paint p = this.axisLinePaint;
    p.setColor(axis.axisLineColor);
    p.setStrokeWidth(axis.axisLineWidth);
    ChartViewport handler = (ChartViewport) viewPortHandler;
    // The line runs from the top to the bottom of the content rectangle, along its left or right
    // edge depending on the axis side.
    if (axis.axisSide == AxisSide.LEFT) {

      c.drawLine(
        handler.contentRect.left, handler.contentRect.top,
        handler.contentRect.left, handler.contentRect.bottom,
        p);
    } else {
      c.drawLine(
        handler.contentRect.right, handler.contentRect.top,
        handler.contentRect.right, handler.contentRect.bottom,
        p);
    }
  }

  public final void drawGridLines(Canvas c) {

    if (!axis.enabled) {
      return;
    }

    if (axis.drawGridLines) {

      // The clip is the content rectangle widened vertically by the grid line width, so lines at
      // the top and bottom edges keep their full stroke; restoreToCount at the end removes it.
      int clipRestoreCount = c.save();
      ChartViewport handler = (ChartViewport) viewPortHandler;
      clipRect.set(handler.contentRect);
      clipRect.inset(0.f, -baseAxis.gridLineWidth);
      c.clipRect(clipRect);

      float[] positions = getTransformedPositions();

      gridPaint.setColor(axis.gridColor);
      gridPaint.setStrokeWidth(axis.gridLineWidth);
      gridPaint.setPathEffect(null);

      Path gridLinePath = linePath;
      gridLinePath.reset();

      // draw the grid
      for (int i = 0; i < positions.length; i += 2) {

        // Each line spans the full content width at the entry's pixel y, and the path is reset
        // after every draw.
        gridLinePath.moveTo(handler.contentRect.left,
          positions[i + 1]);
        gridLinePath.lineTo(handler.contentRect.right,
          positions[i + 1]);
        c.drawPath(gridLinePath, gridPaint);
        gridLinePath.reset();
      }

      c.restoreToCount(clipRestoreCount);
    }
  }

  public final Path mLimitLinePath = new Path();

  public final void renderLimitLines() {

    ArrayList limitLines = axis.limitLines;

    if (limitLines == null || limitLines.size() <= 0)
      return;

    float[] pts = mLimitLinePtsBuffer;
    pts[0] = 0f;
    pts[1] = 0f;

    // The shared point buffer and the path are cleared before any limit line is handled.
    mLimitLinePath.reset();

    if (limitLines.size() > 0) {
      // any limit line entry ends here with an exception
      androidx.activity.f_2.x(limitLines.get(0));
      throw null;
    }
  }

  public final float[] mLimitLinePtsBuffer = new float[2];


  /**
   * Only the y slots are filled with entry values, and only y is read by callers. The buffer is
   * reallocated when entryCount changes and is then transformed to pixels in place.
   */
  public final float[] getTransformedPositions() {

    if (pointsBuffer.length != axis.entryCount * 2) {
      pointsBuffer = new float[axis.entryCount * 2];
    }
    float[] positions = pointsBuffer;

    for (int i = 0; i < positions.length; i += 2) {

      positions[i + 1] = axis.entries[i / 2];
    }

    transformer.pointValuesToPixel(positions);
    return positions;
  }

}
