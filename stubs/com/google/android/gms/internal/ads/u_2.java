// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer.XBounds (R8 moved it into this
// package under this name): the data renderer's visible-bounds helper. Nothing reads it yet.
package com.google.android.gms.internal.ads;

import app.chart.renderer.AxisRenderer;

public final class u_2 {

    public final AxisRenderer renderer;

    public u_2(AxisRenderer renderer) {
        this.renderer = renderer;
    }
}
