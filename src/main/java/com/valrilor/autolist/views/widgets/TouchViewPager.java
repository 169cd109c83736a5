package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class TouchViewPager extends ViewPager
{
    public TouchViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Lets TouchImageView report its own horizontal scrollability so that
     * it can handle scrolling itself
     */
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        // For TouchImageView, only its own horizontal scrollability counts. dx is negated as
        // ViewPager's default check does, because scrolling runs opposite to the finger.
        if (v instanceof TouchImageView)
        {
            return v.canScrollHorizontally(-dx);
        }
        else
        {
            // Other views fall back to ViewPager's default check.
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
