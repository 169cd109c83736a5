/*
 * A SeekBar that, on construction, calls ButterKnife.a, swaps in a custom thumb drawable and tints
 * the progress drawable with progressColor. The SRC_IN mode keeps the drawable's shape but paints
 * it entirely in that color.
 */
package com.valrilor.autolist.views.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.SeekBar
import butterknife.BindColor
import butterknife.ButterKnife
import com.valrilor.autolist.R

open class BaseSeekBar(ctx: Context, attrs: AttributeSet) : SeekBar(ctx, attrs) {
    @JvmField
    @BindColor
    var progressColor = 0

    init {
        init(ctx)
    }

    fun init(context: Context) {
        ButterKnife.a(this)
        thumb = context.getDrawable(R.drawable.seek_bar_thumb)
        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
    }
}
