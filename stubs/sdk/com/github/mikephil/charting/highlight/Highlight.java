// Stand-in for MPAndroidChart's Highlight: the selected point of a data set.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public float x;
    public float y;
    public int dataSetIndex;
}
