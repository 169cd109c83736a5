/*
 * Toolbar that inflates its own layout as children and forwards taps on the clear text and the
 * close button to a single ClickListener.
 */
package com.valrilor.autolist.searchresults

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.valrilor.autolist.databinding.ToolbarFiltersV2Binding

class ToolbarFiltersV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    // Interface for listening to this view's events
    interface ClickListener {
        fun onClearClicked()
        fun onCloseClicked()
    }

    /**
     * While this is null, taps on either control are ignored; it is read at click time, so it can
     * be set or swapped after construction.
     */
    var listener: ClickListener? = null

    init {
        val binding = ToolbarFiltersV2Binding.inflate(LayoutInflater.from(context), this)
        binding.clearText.setOnClickListener {
            listener?.onClearClicked()
        }
        binding.closeButton.setOnClickListener {
            listener?.onCloseClicked()
        }
    }
}
