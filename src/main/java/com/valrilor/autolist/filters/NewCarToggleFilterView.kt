/*
 * A single-toggle filter: when checked it maps its param to "new", a query's multi-option values
 * set the toggle, and each toggle change sends the current values to filterViewListener through a
 * listener class and a top-level function.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import com.valrilor.autolist.databinding.NewCarToggleFilterViewBinding
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Ignores the button and state arguments; values are recomputed from the toggle, and nothing is
 * sent while filterViewListener is null.
 */
@Suppress("UNUSED_PARAMETER")
private fun initLambda0(
    newCarToggleFilterView: NewCarToggleFilterView,
    CompoundButton: CompoundButton,
    state: Boolean
) {
    newCarToggleFilterView.filterViewListener?.sendParamValues(newCarToggleFilterView.getParamValues())
}
private class CheckedChangeListener(
    private val newCarToggleFilterView: NewCarToggleFilterView
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        CompoundButton: CompoundButton,
        state: Boolean
    ){
        initLambda0(newCarToggleFilterView, CompoundButton, state)
    }
}

@Instrumented
class NewCarToggleFilterView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FilterView(ctx, attrs, defStyle) {

    /**
     * Attached at construction, so the toggle already exists when init registers its listener.
     */
    private val binding = NewCarToggleFilterViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getParamValues(): Map<Param, Collection<String>> {
        val param = param ?: return emptyMap()

        // Unchecked still returns the param key, but with an empty list.
        return mapOf(param to listOf("new").takeIf { binding.newCarToggle.isChecked }.orEmpty())
    }

    override fun setInitialValues(query: Query) {
        // Other param types leave the toggle unchanged.
        val param = param as? MultiOptionsParam ?: return
        val multiParamValues = query.getMultiParamValues(param)
        // A state change here fires the listener set in init, which sends the values.
        binding.newCarToggle.isChecked = multiParamValues.contains("new")
    }

    init {
        binding.newCarToggle.setOnCheckedChangeListener(CheckedChangeListener(this))
    }
}
