/*
 * ViewPager whose touch handling is off while enableSwipe is false: both handlers return false
 * without calling the superclass, so user drags neither intercept child touches nor turn pages.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class UnswipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var enableSwipe = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (enableSwipe) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (enableSwipe) {
            return super.onTouchEvent(ev)
        }
        return false
    }

}
