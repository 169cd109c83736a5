package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param

/**
 * Temporary filter view to provide the necessary view structure for filters that haven't been added yet
 */
class PlaceholderFilterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FilterView(context, attrs, defStyle) {

    private val textView = TextView(getContext()).apply {
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        text = "Coming soon..."
        textSize = 16f
    }

    /**
     * Returns an empty map when no param is set.
     */
    override fun getParamValues(): Map<Param, List<String>> {
        param?.let { return mapOf(it to listOf()) }
        return mapOf()
    }

    override fun setInitialValues(query: Query) {
        // The text shows "null" as the name if param is unset.
        textView.text = "View for ${param?.name} coming soon."
    }

    init {
        // Caps the view's height at 496dp converted to pixels.
        maxHeight = ViewUtils.dipsToPixels(496f)
        addView(textView)
    }
}
