// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean isDrawZeroLineEnabled;
    public float spaceTop = 10f;
}
