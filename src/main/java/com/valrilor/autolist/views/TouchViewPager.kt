package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager
import com.ortiz.touchview.TouchImageView

/**
 * This viewpager wrapper class handles TouchImageView and scrolling of the zoomed in image.
 */
class TouchViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is TouchImageView) {
            // A zoomed image that can still pan against dx takes the swipe, so the pager does not
            // change page.
            return v.canScrollHorizontally(-dx)
        } else return super.canScroll(v, checkV, dx, x, y)
    }
}
