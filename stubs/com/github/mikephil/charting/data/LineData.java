// Stand-in for MPAndroidChart's LineData / ChartData (the library is not served): the chart's data
// sets and the bounds of all their entries, overall and per y axis.
package com.github.mikephil.charting.data;

import android.util.Log;

import java.util.ArrayList;

import chartcomponents.AxisSide;

/**
 * Keeps the same overall and per-axis bounds as MPAndroidChart's ChartData, but as public fields
 * that callers read and write directly, where the library keeps them protected behind getters.
 */
public class LineData {

    public final ArrayList<LineDataSet> dataSets = new ArrayList<>();
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;

    public LineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public void addDataSet(LineDataSet set) {
        // A null set throws here because nothing checks for it, while the library's addDataSet
        // returns at once on null.
        calcMinMax(set);
        dataSets.add(set);
    }

    public void addEntry(Entry e, int dataSetIndex) {
        if (dataSetIndex >= 0 && dataSetIndex < dataSets.size()) {
            LineDataSet set = dataSets.get(dataSetIndex);
            if (set.addEntry(e))
                calcMinMax(set);
        } else {
            Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");
        }
    }

    /**
     * Widens the bounds by the set's bounds.
     */
    public void calcMinMax(DataSet set) {
        yMax = Math.max(yMax, set.yMax);
        yMin = Math.min(yMin, set.yMin);
        xMax = Math.max(xMax, set.xMax);
        xMin = Math.min(xMin, set.xMin);
        if (set.axisDependency == AxisSide.LEFT) {
            leftAxisMax = Math.max(leftAxisMax, set.yMax);
            leftAxisMin = Math.min(leftAxisMin, set.yMin);
        } else {
            rightAxisMax = Math.max(rightAxisMax, set.yMax);
            rightAxisMin = Math.min(rightAxisMin, set.yMin);
        }
    }

    /**
     * Recomputes all bounds from the sets.
     */
    public void notifyDataChanged() {
        yMax = xMax = leftAxisMax = rightAxisMax = -Float.MAX_VALUE;
        yMin = xMin = leftAxisMin = rightAxisMin = Float.MAX_VALUE;
        for (LineDataSet set : dataSets)
            calcMinMax(set);
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets)
            count += set.getEntryCount();
        return count;
    }

    /**
     * The y bounds of one axis; an axis without sets takes the other axis' bounds.
     */
    public float getYMin(AxisSide axis) {
        if (axis == AxisSide.LEFT)
            return leftAxisMin == Float.MAX_VALUE ? rightAxisMin : leftAxisMin;
        return rightAxisMin == Float.MAX_VALUE ? leftAxisMin : rightAxisMin;
    }

    public float getYMax(AxisSide axis) {
        if (axis == AxisSide.LEFT)
            return leftAxisMax == -Float.MAX_VALUE ? rightAxisMax : leftAxisMax;
        return rightAxisMax == -Float.MAX_VALUE ? leftAxisMax : rightAxisMax;
    }
}
