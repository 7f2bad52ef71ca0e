// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer.XBounds (the library is not
// served): the data renderer's visible-bounds helper. Nothing reads it yet.
package com.github.mikephil.charting.renderer;

import app.chart.renderer.AxisRenderer;

public final class XBounds {

    public final AxisRenderer renderer;

    public XBounds(AxisRenderer renderer) {
        this.renderer = renderer;
    }
}
