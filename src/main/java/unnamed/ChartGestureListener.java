/*
 * Abstract touch and gesture base for a line chart. It keeps the last touch action, a gesture
 * detector, the chart and a highlight marker for subclasses.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener
{
    public int lastAction;
    public GestureDetector gestureDetector;
    public LineChart chart;
    public HighlightPoint marker;
}
