/*
 * Stacks TextViews vertically from a list of string resource pairs. Each pair adds an optional
 * header and then a body. Headers use the bold font, all caps, a 24dp top margin and the caller's
 * bottom margin in dp. Bodies use the regular font and no margins. Both are 14sp and black.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.FontRes
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.ViewUtils
import androidx.core.content.res.ResourcesCompat

class SimpleParagraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private fun createTextView(
        textString: String,
        @FontRes fontRes: Int,
        isHeader: Boolean,
        titleBottomMargin: Float
    ): TextView {
        return TextView(context).apply {
            // Full width and wrap height; only headers get margins, converted from dp to pixels.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                if (isHeader) {
                    setMargins(
                        0,
                        ViewUtils.dipsToPixels(24f),
                        0,
                        ViewUtils.dipsToPixels(titleBottomMargin)
                    )
                }
            }

            typeface = ResourcesCompat.getFont(context, fontRes)

            // The single-argument setTextSize uses scaled pixels, so 14 follows the user's font
            // scale.
            setTextSize(14f)

            text = textString
            isAllCaps = isHeader
            setTextColor(context.getColor(R.color.black))
        }
    }

    /**
     * Add a list of header to body pairs to this view. Assumptions made are that header text is bold,
     * body text is normal
     */
    fun addTextViews(
        headerBodyList: List<Pair<Int?, Int>>,
        titleBottomMargin: Float
    ) {
        for (headerBody in headerBodyList) {
            // A null header adds only the body, e.g. [(h1, b1), (null, b2)] adds three views: h1,
            // b1, b2.
            val (header, body) = headerBody

            header?.let { headerRes ->
                val headerString = context.getString(headerRes)
                val headerView = createTextView(
                    headerString,
                    R.font.titillium_bold,
                    true,
                    titleBottomMargin
                )
                addView(headerView)
            }

            val bodyString = context.getString(body)
            // The margin is passed but ignored here, because isHeader is false.
            val bodyView = createTextView(bodyString, R.font.titillium, false, titleBottomMargin)
            addView(bodyView)
        }
    }
}
