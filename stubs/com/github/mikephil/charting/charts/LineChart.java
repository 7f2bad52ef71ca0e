// Stand-in for MPAndroidChart's LineChart (the library is not served): a View that keeps the data,
// axes, legend and description, draws its axes through the project's XAxisRenderer and
// YAxisRenderer and draws the data lines itself. No touch handling; legend, description, circles
// and value labels are kept but not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.chart.renderer.XAxisRenderer;
import app.chart.renderer.YAxisRenderer;
import chartcomponents.AxisLabelPosition;
import chartcomponents.AxisSide;
import chartcomponents.HorizontalAxis;
import chartcomponents.VerticalAxis;
import chartutils.AnchorPoint;
import chartutils.ChartViewport;
import chartutils.Utils;
import chartutils.ValueTransformer;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;

public class LineChart extends View {

    /** x labels are centred below their positions. */
    private static final AnchorPoint X_LABEL_ANCHOR = new AnchorPoint(0.5f, 0f);

    public final ChartViewport viewPortHandler = new ChartViewport();
    /** Jobs that wait for the chart to have a size; posted once it has one. */
    public final ArrayList<Runnable> jobs = new ArrayList<>();
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final HorizontalAxis xAxis = new HorizontalAxis();
    public final VerticalAxis axisLeft = new VerticalAxis(AxisSide.LEFT);
    public final VerticalAxis axisRight = new VerticalAxis(AxisSide.RIGHT);
    public final ValueTransformer leftAxisTransformer = new ValueTransformer(viewPortHandler);
    public final ValueTransformer rightAxisTransformer = new ValueTransformer(viewPortHandler);
    public final XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftAxisTransformer);
    public final YAxisRenderer axisRendererLeft = new YAxisRenderer(viewPortHandler, axisLeft, leftAxisTransformer);
    public final YAxisRenderer axisRendererRight = new YAxisRenderer(viewPortHandler, axisRight, rightAxisTransformer);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    public LineData data;
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean pinchZoom;
    public boolean drawGridBackground;
    public boolean drawBorders;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public HorizontalAxis getXAxis() {
        return xAxis;
    }

    public VerticalAxis getAxisLeft() {
        return axisLeft;
    }

    public VerticalAxis getAxisRight() {
        return axisRight;
    }

    public ValueTransformer getTransformer(AxisSide side) {
        return side == AxisSide.LEFT ? leftAxisTransformer : rightAxisTransformer;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Takes the axis ranges from the data, computes the axis labels and places the content area
     * inside them. Call it after every data change, then invalidate() or moveViewToX() to redraw.
     */
    public void notifyDataSetChanged() {
        if (data == null || data.getEntryCount() == 0)
            return;
        xAxis.calculate(data.xMin, data.xMax);
        axisLeft.calculate(data.getYMin(AxisSide.LEFT), data.getYMax(AxisSide.LEFT));
        axisRight.calculate(data.getYMin(AxisSide.RIGHT), data.getYMax(AxisSide.RIGHT));
        axisRendererLeft.computeAxisMinMax(axisLeft.axisMinimum, axisLeft.axisMaximum);
        axisRendererRight.computeAxisMinMax(axisRight.axisMinimum, axisRight.axisMaximum);
        xAxisRenderer.computeAxisMinMax(xAxis.axisMinimum, xAxis.axisMaximum);

        float minOffset = Utils.convertDpToPixel(15f);
        float bottom = xAxis.enabled && xAxis.drawLabels ? xAxis.labelRotatedHeight + xAxis.yOffset : 0f;
        viewPortHandler.restrainViewPort(Math.max(minOffset, labelsWidth(axisRendererLeft)), minOffset,
                Math.max(minOffset, labelsWidth(axisRendererRight)), Math.max(minOffset, bottom));
        leftAxisTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisLeft.axisRange, axisLeft.axisMinimum);
        rightAxisTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisRight.axisRange, axisRight.axisMinimum);
    }

    /** Room that a y axis' labels take beside the content, 0 when they are not drawn outside. */
    private float labelsWidth(YAxisRenderer renderer) {
        VerticalAxis axis = renderer.axis;
        if (!axis.enabled || !axis.drawLabels || axis.labelPosition != AxisLabelPosition.OUTSIDE_CHART)
            return 0f;
        renderer.labelPaint.setTextSize(axis.textSize);
        return renderer.labelPaint.measureText(axis.getLongestLabel()) + axis.xOffset * 2f;
    }

    /** Shows at most maxXRange x units across the content; wider data is zoomed. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        viewPortHandler.setMinimumScaleX(xAxis.axisRange / maxXRange);
    }

    /** Scrolls so that xValue comes to the left edge of the content, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        MoveViewJob job = MoveViewJob.pool.get();
        job.viewPortHandler = viewPortHandler;
        job.xValue = xValue;
        job.yValue = 0f;
        job.transformer = getTransformer(AxisSide.LEFT);
        job.view = this;
        if (viewPortHandler.chartHeight > 0 && viewPortHandler.chartWidth > 0)
            post(job);
        else
            jobs.add(job);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            viewPortHandler.setChartDimens(w, h);
            for (Runnable job : jobs)
                post(job);
            jobs.clear();
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0)
            return;
        // The visible x range follows the zoom and scroll.
        xAxisRenderer.computeAxisMinMax(xAxis.axisMinimum, xAxis.axisMaximum);

        xAxisRenderer.drawGridLines(canvas);
        axisRendererLeft.drawGridLines(canvas);
        axisRendererRight.drawGridLines(canvas);
        axisRendererLeft.drawAxisLine(canvas);
        axisRendererRight.drawAxisLine(canvas);

        int saved = canvas.save();
        canvas.clipRect(viewPortHandler.contentRect);
        for (LineDataSet set : data.dataSets)
            drawDataSet(canvas, set);
        canvas.restoreToCount(saved);

        if (xAxis.enabled && xAxis.drawLabels)
            xAxisRenderer.drawLabels(canvas, viewPortHandler.contentRect.bottom + xAxis.yOffset, X_LABEL_ANCHOR);
        axisRendererLeft.drawLabels(canvas);
        axisRendererRight.drawLabels(canvas);
    }

    /** Draws the set's line through its entries, straight or as a cubic curve. */
    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int count = set.getEntryCount();
        if (count < 2)
            return;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.entries.get(i);
            pts[i * 2] = e.x;
            pts[i * 2 + 1] = e.y;
        }
        getTransformer(set.axisDependency).pointValuesToPixel(pts);

        linePath.reset();
        linePath.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the slope between the neighbours of each end.
                int prev = i - 2;
                int prevPrev = Math.max(i - 4, 0);
                int next = Math.min(i + 2, pts.length - 2);
                float k = set.cubicIntensity;
                linePath.cubicTo(pts[prev] + (pts[i] - pts[prevPrev]) * k, pts[prev + 1] + (pts[i + 1] - pts[prevPrev + 1]) * k,
                        pts[i] - (pts[next] - pts[prev]) * k, pts[i + 1] - (pts[next + 1] - pts[prev + 1]) * k,
                        pts[i], pts[i + 1]);
            } else {
                linePath.lineTo(pts[i], pts[i + 1]);
            }
        }
        linePaint.setColor(set.colors.get(0));
        linePaint.setStrokeWidth(set.lineWidth);
        canvas.drawPath(linePath, linePaint);
    }
}
