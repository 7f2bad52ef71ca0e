// Stand-in for MPAndroidChart's DataSet / BaseDataSet (the library is not served): a set's entries,
// their bounds, its colours and the y axis it is drawn against.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import chartcomponents.AxisSide;

public class DataSet {

    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueColors = new ArrayList<>();
    public AxisSide axisDependency = AxisSide.LEFT;
    public boolean highlightEnabled = true;
    public boolean drawValues = true;
    public List<Entry> entries = new ArrayList<>();
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;

    public DataSet() {
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Appends the entry and widens the set's bounds to take it in.
     */
    public boolean addEntry(Entry e) {
        xMin = Math.min(xMin, e.x);
        xMax = Math.max(xMax, e.x);
        yMin = Math.min(yMin, e.y);
        yMax = Math.max(yMax, e.y);
        return entries.add(e);
    }
}
