/*
 * Styles a seek bar when it is built. The thumb comes from a drawable resource. The progress track
 * is tinted with the red color resource, and SRC_IN makes that color replace the drawable's own
 * while keeping its shape.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.valrilor.autolist.R

class BaseSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {

        val redColor = ContextCompat.getColor(context, R.color.autolist_red)
        thumb = ContextCompat.getDrawable(context, R.drawable.seek_bar_thumb)

        // BlendModeColorFilter exists only from API 29, so older versions use the PorterDuff
        // overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressDrawable.colorFilter =
                BlendModeColorFilter(
                    redColor,
                    BlendMode.SRC_IN
                )
        } else {
            progressDrawable.setColorFilter(
                redColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
