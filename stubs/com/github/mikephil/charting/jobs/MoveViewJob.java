// Stand-in for MPAndroidChart's MoveViewJob (the library is not served): scrolls a chart so that
// xValue comes to the left edge of its content, then goes back to the pool.
package com.github.mikephil.charting.jobs;

import android.view.View;

import chartutils.ChartViewport;
import chartutils.ObjectPool;
import chartutils.ValueTransformer;

public class MoveViewJob implements Runnable {

    public static final ObjectPool<MoveViewJob> pool = new ObjectPool<>(MoveViewJob::new);

    public ChartViewport viewPortHandler;
    public float xValue;
    public float yValue;
    public ValueTransformer transformer;
    public View view;

    @Override
    public void run() {
        float[] pts = {xValue, yValue};
        transformer.pointValuesToPixel(pts);
        viewPortHandler.centerViewPort(pts, view);
        pool.recycle(this);
    }
}
