/*
 * Applies a font resource to spanned text in both the measure and the draw passes, so the laid-out
 * width matches the drawn glyphs.
 */
package com.valrilor.autolist.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat

class CustomTypeFaceSpan(
    private val context: Context,
    private val typefaceRes: Int,
    private val styleRes: Int? = null
) : MetricAffectingSpan() {

    private fun updateTextFont(textPaint: TextPaint) {
        // The style is styleRes, else the paint's current style, else NORMAL; a font that fails to
        // load leaves the paint unchanged.
        val styleToUse: Int = styleRes ?: textPaint.typeface?.style ?: Typeface.NORMAL
        ResourcesCompat.getFont(context, typefaceRes)
            ?.let { textPaint.typeface = Typeface.create(it, styleToUse) }
    }

    override fun updateDrawState(textPaint: TextPaint) = updateTextFont(textPaint)
    override fun updateMeasureState(textPaint: TextPaint) = updateTextFont(textPaint)
}
