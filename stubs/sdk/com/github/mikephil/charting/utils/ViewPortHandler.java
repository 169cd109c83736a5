// Stand-in for MPAndroidChart's ViewPortHandler: the chart's touch matrix (zoom and pan).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    public float minScaleX = 1f;
    public final Matrix touchMatrix = new Matrix();
    public final float[] valuesBuffer = new float[9];

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Copies the matrix without MPAndroidChart's limits on zoom and pan.
        touchMatrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return touchMatrix;
    }
}
