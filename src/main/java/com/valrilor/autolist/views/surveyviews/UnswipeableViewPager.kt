/*
 * A ViewPager that lets swipes through only while enableSwipe is true. While it is false, touch
 * events are neither intercepted nor handled, so users cannot drag between pages.
 */
package com.valrilor.autolist.views.surveyviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class UnswipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Both overrides pass events on to ViewPager only when this is true.
     */
    private var enableSwipe = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return when (enableSwipe) {
            true -> super.onInterceptTouchEvent(event)
            false -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (enableSwipe) {
            true -> super.onTouchEvent(event)
            false -> false
        }
    }
}
