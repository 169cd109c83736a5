/*
 * Draws a centred row of page dots, showing at most five at a time, and paints the dot at the
 * selected index white. Setting itemCount triggers a new measure, where the width fits the capped
 * dot count. The fractional position from setScrollState slides a five-dot window across the
 * items. Dots next to a side that still hides items shrink toward the minimum radius.
 * setSelectedItem and setScrollState only store their value and redraw.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valrilor.autolist.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import androidx.core.math.MathUtils

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density

    private val dotRadius = 4f * density
    private val dotMinRadius = 2f * density
    private val dotSpacing = 18f * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val colorSelected = context.getColor(R.color.white)
    private val colorUnselected = 0x4DFFFFFF

    private var selectedItem = 0
    private var scrollPosition: Float = 0f

    var itemCount: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width covers the outer edges of the first and last dot, e.g. 3 items give 2*4dp + 2*18dp
        // = 44dp, and 8 items are capped at 5 dots, giving 80dp.
        val numberOfDots = Math.min(itemCount, maxVisibleDots)
        val desiredWidth = if (numberOfDots == 0) {
            0f
        } else {
            dotRadius * 2f + dotSpacing * (numberOfDots - 1)
        }

        val desiredHeight = dotRadius * 2f

        val width = resolveSize(desiredWidth.toInt(), widthMeasureSpec)
        val height = resolveSize(desiredHeight.toInt(), heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    fun setScrollState(position: Int, positionOffset: Float) {
        scrollPosition = position + positionOffset
        invalidate()
    }

    fun setSelectedItem(item: Int) {
        selectedItem = item
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        val count = itemCount

        if (count <= 1) return

        // Index of the first dot once the window has scrolled fully right, e.g. 10 items give 5.
        val maxFirstItem = count - maxVisibleDots
        val leftLimit = 2f
        val rightLimit = count - 1 - 2f

        // The window stays pinned until the position passes two dots from either end, then follows
        // it, e.g. with 10 items a position of 4.5 gives start 2.5, positions up to 2 give 0 and
        // positions from 7 give 5.
        val start = when {
            scrollPosition <= leftLimit -> 0f

            scrollPosition >= rightLimit -> maxFirstItem.toFloat()

            else -> scrollPosition - 2f
        }

        // Marks sides where items lie outside the window; the 0.01 margin keeps a window resting
        // exactly at an end from counting as scrolled.
        val left = start > 0f + 0.01f
        val right = start < (count - maxVisibleDots).toFloat() - 0.01f

        val y = height / 2f
        val groupWidth = dotSpacing * (maxVisibleDots - 1) + dotRadius * 2f
        // Always centres a five-dot-wide group, so fewer items start from the same left edge.
        val startX = (width - groupWidth) / 2f + dotRadius

        val startIndex = max(0, floor(start).toInt())
        // Floor and ceil include the partly visible dots at both ends while the window is between
        // whole positions.
        val endIndex = min(itemCount - 1, ceil(start + maxVisibleDots - 1).toInt())

        for (i in startIndex..endIndex) {
            val delta = i - start

            // Distance from the nearest shrinking edge; with neither side hidden it stays at
            // MAX_VALUE and clamps to full size, e.g. start 2.5 and i = 3 give delta 0.5, distance
            // 0.5 and radius 2dp + 2dp*0.5 = 3dp.
            var distance = Float.MAX_VALUE
            if (left) distance = delta
            if (right) distance = min(distance, maxVisibleDots - 1f - delta)

            val scale = MathUtils.clamp(distance, 0f, 1f)
            val radius = dotMinRadius + (dotRadius - dotMinRadius) * scale

            val x = startX + delta * dotSpacing

            paint.color = if (i == selectedItem) colorSelected else colorUnselected
            canvas.drawCircle(x, y, radius, paint)
        }
    }

    private companion object {
        const val maxVisibleDots = 5
    }
}
