// Stand-in for MPAndroidChart's LineChart (not on Maven Central): draws one line with its fill, points, axis labels and a marker; a tap selects the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    /** The chart's data (getData()). */
    public LineData b;
    /** Scratch matrix for viewport changes. */
    public final Matrix u0 = new Matrix();
    public final ViewPortHandler s = new ViewPortHandler();
    /**
     * Nothing draws this legend, unlike MPAndroidChart, which draws it by default.
     */
    public final Legend legend = new Legend();
    /**
     * The description is never drawn, unlike MPAndroidChart, which draws its description text on
     * the chart.
     */
    public String description;
    public MarkerView marker;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn and never sets the range, unlike MPAndroidChart, where it is
     * shown by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener listener;
    private Highlight highlighted;
    private float extraBottomOffset;
    /**
     * Pinch zoom, scaling and drag highlighting are stored, but no gesture reads them, unlike
     * MPAndroidChart.
     */
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean highlightPerDrag = true;
    private float left, top, right, bottom, minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return b;
    }

    public void setData(LineData data) {
        b = data;
        invalidate();
    }

    /** Recomputes the content area after a viewport change. */
    public void a() {
        invalidate();
    }

    /** Highlights the point (null clears it), telling the listener when asked. */
    public void c(Highlight h, boolean callListener) {
        highlighted = h;
        if (callListener && listener != null) {
            Entry e = h == null ? null : entryAt(h.x);
            if (e == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    private List<Entry> entries() {
        return b == null || b.dataSets == null || b.dataSets.isEmpty() ? null : b.dataSets.get(0).getEntries();
    }

    private Entry entryAt(float x) {
        List<Entry> es = entries();
        if (es != null) {
            for (Entry e : es) {
                if (e.getX() == x) {
                    return e;
                }
            }
        }
        return null;
    }

    private float px(float x) {
        return left + (x - minX) / Math.max(maxX - minX, 1e-6f) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / Math.max(maxY - minY, 1e-6f) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Entry> es = entries();
        if (es == null || es.isEmpty()) {
            return;
        }
        // Only the first data set is drawn, unlike MPAndroidChart, which draws every data set.
        LineDataSet set = b.dataSets.get(0);
        minX = b.xMin;
        maxX = b.xMax + xAxis.spaceMax;
        minY = axisLeft.customAxisMin ? axisLeft.axisMinimum : b.yMin;
        maxY = axisLeft.customAxisMax ? axisLeft.axisMaximum : b.yMax * (1 + axisLeft.spaceTop / 100f);
        paint.setTypeface(axisLeft.typeface);
        paint.setTextSize(axisLeft.textSize);
        left = getPaddingLeft() + (axisLeft.drawLabels ? paint.measureText(axisLeft.label(maxY)) + 8 : 0);
        top = getPaddingTop() + axisLeft.textSize;
        right = getWidth() - getPaddingRight();
        bottom = getHeight() - getPaddingBottom() - xAxis.textSize - extraBottomOffset - 8;
        // y grid lines and labels, at most about six steps
        float step = Math.max(axisLeft.granularity, (float) Math.ceil((maxY - minY) / 6f / axisLeft.granularity) * axisLeft.granularity);
        for (float v = (float) Math.ceil(minY / step) * step; v <= maxY; v += step) {
            if (axisLeft.drawGridLines) {
                paint.setColor(axisLeft.gridColor);
                paint.setStrokeWidth(axisLeft.gridLineWidth);
                canvas.drawLine(left, py(v), right, py(v), paint);
            }
            if (axisLeft.drawLabels) {
                paint.setColor(axisLeft.textColor);
                canvas.drawText(axisLeft.label(v), getPaddingLeft(), py(v), paint);
            }
        }
        paint.setTypeface(xAxis.typeface);
        paint.setTextSize(xAxis.textSize);
        paint.setColor(xAxis.textColor);
        float xStep = Math.max(xAxis.granularity, 1e-3f);
        for (float v = (float) Math.ceil(minX / xStep) * xStep; v <= maxX; v += xStep) {
            String text = xAxis.label(v);
            canvas.drawText(text, px(v) - paint.measureText(text) / 2, getHeight() - getPaddingBottom() - extraBottomOffset - xAxis.yOffset, paint);
        }
        Path line = new Path();
        for (int i = 0; i < es.size(); i++) {
            float x = px(es.get(i).getX()), y = py(es.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (set.drawFilled && set.fillDrawable != null) {
            Path fill = new Path(line);
            fill.lineTo(px(es.get(es.size() - 1).getX()), bottom);
            fill.lineTo(px(es.get(0).getX()), bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            set.fillDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            set.fillDrawable.draw(canvas);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth);
        paint.setColor(set.colors.isEmpty() ? Color.BLUE : set.colors.get(0));
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : es) {
            // Only the first circle colour is used, unlike MPAndroidChart, which cycles the circle
            // colours by entry index.
            paint.setColor(set.circleColors.isEmpty() ? Color.BLUE : set.circleColors.get(0));
            canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleRadius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleHoleRadius, paint);
        }
        Entry e = highlighted == null ? null : entryAt(highlighted.x);
        if (e != null && marker != null) {
            marker.refreshContent(e, highlighted);
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(px(e.getX()) + offset.x, py(e.getY()) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Entry> es = entries();
        // A tap picks the entry nearest in x at any distance, and tapping the selected point again
        // does not clear it, as it does in MPAndroidChart.
        if (event.getAction() != MotionEvent.ACTION_UP || es == null || es.isEmpty()) {
            return true;
        }
        Entry nearest = es.get(0);
        for (Entry e : es) {
            if (Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                nearest = e;
            }
        }
        Highlight h = new Highlight();
        h.x = nearest.getX();
        h.y = nearest.getY();
        c(h, true);
        return true;
    }
}
