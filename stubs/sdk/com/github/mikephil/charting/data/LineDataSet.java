// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    public final String label;
    public float circleRadius = 8f;
    public float circleHoleRadius = 4f;
    public List<Integer> circleColors = new ArrayList<>();
    /**
     * Both colour lists start empty, so the chart draws blue, unlike MPAndroidChart, which starts
     * each list with one default colour.
     */
    public List<Integer> colors = new ArrayList<>();
    public boolean drawFilled;
    public Drawable fillDrawable;
    public boolean drawValues = true;
    public float lineWidth = 2f;
    public boolean drawHorizontalHighlightIndicator = true;
    public boolean drawVerticalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
