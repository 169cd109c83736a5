/*
 * A clickable FrameLayout that wraps an inflated budget-estimate button layout, exposes its prompt
 * and subtitle text, and forwards taps on the whole view to a Listener.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valrilor.autolist.databinding.BuildYourBudgetEstimateButtonBinding

class BudgetEstimateButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent and attached in init.
     */
    private val binding =
        BuildYourBudgetEstimateButtonBinding.inflate(LayoutInflater.from(context))

    var listener: Listener? = null

    /**
     * The setter hides the prompt for null or empty text, so "" makes it GONE, and any other value
     * makes it visible.
     */
    var promptText: String?
        get() = binding.prompt.text?.toString()
        set(value) {
            binding.prompt.setText(value)
            binding.prompt.visibility =
                if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var subtitleText: String?
        get() = binding.subtitle.text?.toString()
        set(value) {
            binding.subtitle.setText(value)
            binding.subtitle.visibility =
                if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        addView(binding.root)
        // If no listener is set, a tap does nothing.
        setOnClickListener { listener?.onShowBudgetEstimate() }
    }

    fun interface Listener {
        fun onShowBudgetEstimate()
    }
}
