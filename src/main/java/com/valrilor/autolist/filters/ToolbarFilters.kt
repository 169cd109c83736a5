/*
 * Toolbar with clear and close buttons that forwards each tap to listener as onClearClicked or
 * onCloseClicked; while listener is null, taps do nothing.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.valrilor.autolist.databinding.ToolbarFiltersBinding

class ToolbarFilters
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    Toolbar(context, attributeSet, defStyle) {

    var listener: ClickListener? = null

    init {
        // The binding is kept only locally; wiring the two click listeners is its sole use.
        val binding = ToolbarFiltersBinding.inflate(LayoutInflater.from(context), this)
        binding.clearText.setOnClickListener(this::handleClearClick)
        binding.closeButton.setOnClickListener(this::handleCloseClick)
    }

    private fun handleClearClick(view: View) {
        listener?.onClearClicked()
    }

    private fun handleCloseClick(view: View) {
        listener?.onCloseClicked()
    }

    interface ClickListener {
        fun onClearClicked()
        fun onCloseClicked()
    }
}
