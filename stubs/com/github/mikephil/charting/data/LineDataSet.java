// Stand-in for MPAndroidChart's LineDataSet (the library is not served): how a set's line is drawn.
package com.github.mikephil.charting.data;

import chartutils.Utils;

public class LineDataSet extends DataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    public float lineWidth = Utils.convertDpToPixel(2.5f);
    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f;
    public boolean drawCircles = true;
}
