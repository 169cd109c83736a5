// Stand-in for MPAndroidChart's AxisBase: what an axis draws and its range.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    public ValueFormatter valueFormatter;
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public float granularity = 1f;
    public boolean isGranularityEnabled;
    public Typeface typeface;
    public float textSize = 30f;
    public int textColor = Color.BLACK;
    public int gridColor = Color.LTGRAY;
    public float gridLineWidth = 1f;
    public float yOffset;
    public float spaceMax;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;

    /**
     * With no formatter, a label is the value rounded to a whole number, unlike MPAndroidChart's
     * default formatter, which keeps decimals.
     */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(Math.round(value));
    }
}
