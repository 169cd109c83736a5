// Stand-in for MPAndroidChart's Legend (the stand-in chart draws none).
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;
}
