// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /**
     * The chart draws x labels only at the bottom, whatever this says.
     */
    public XAxisPosition position = XAxisPosition.TOP;
}
