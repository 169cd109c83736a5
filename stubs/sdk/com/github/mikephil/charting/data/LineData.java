// Stand-in for MPAndroidChart's LineData: the data sets of a chart and their value ranges.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;
    public List<LineDataSet> dataSets = new ArrayList<>();

    /** Recomputes the ranges from the entries of every data set. */
    public void calcMinMax() {
        // The ranges are not reset first, so they only widen over repeated calls, unlike
        // MPAndroidChart's calcMinMax, which starts afresh.
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                yMax = Math.max(yMax, e.getY());
                yMin = Math.min(yMin, e.getY());
                xMax = Math.max(xMax, e.getX());
                xMin = Math.min(xMin, e.getX());
            }
        }
        leftAxisMax = rightAxisMax = yMax;
        leftAxisMin = rightAxisMin = yMin;
    }
}
