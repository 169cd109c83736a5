package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ToggleFilterViewBinding
import com.valrilor.autolist.imco.FinancingLearnMoreFragment
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.BooleanOptionsParam
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.SimpleParam

class ToggleFilterView
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val checkedValue: String? = null,
    private val textResId: Int? = null,
    private val includeTooltip: Boolean? = false,
    private val constrainTextWidth: Boolean? = false
) : FilterView(ctx, attrs, defStyle) {

    private val binding = ToggleFilterViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.toggle.setOnCheckedChangeListener { button, isChecked ->
            onToggleCheckedChanged(
                button,
                isChecked
            )
        }
    }

    private fun onToggleCheckedChanged(btn: CompoundButton, checked: Boolean) {
        filterViewListener?.sendParamValues(getParamValues())
    }

    private fun onTextClicked() {
        // Try to get the fragment manager from the context, or find the fragment
        val fragmentManager = when {
            context is FragmentActivity -> {
                (context as FragmentActivity).supportFragmentManager
            }

            else -> {
                try {
                    // findFragment throws IllegalStateException when this view is not inside a
                    // fragment, which the catch below absorbs.
                    val fragment = FragmentManager.findFragment<Fragment>(
                        this
                    )
                    fragment.parentFragmentManager
                } catch (ignored: IllegalStateException) {
                    // No fragment found; fall back to the activity, if any
                    (context as? FragmentActivity)?.supportFragmentManager
                }
            }
        }

        // If no fragment manager was found, no dialog is shown.
        fragmentManager?.let {
            val financingDialog =
                FinancingLearnMoreFragment()
            financingDialog.show(it, "financing_learn_more_dialog")
        }
    }

    /**
     * Maps the param to the value(s) that the toggle's checked state stands for.
     */
    override fun getParamValues(): Map<Param, Collection<String>> {
        val param = this.param ?: return emptyMap()

        return when (param) {
            is BooleanOptionsParam -> {
                // Unchecked is sent as an empty list, which the view model reads as no value.
                mapOf(
                    param to listOfNotNull(if (binding.toggle.isChecked) "true" else null)
                )
            }

            is MultiOptionsParam -> {
                // Without a checkedValue this param yields an empty map, so nothing is sent for
                // it; unchecked sends an empty list.
                val checkedValue = this.checkedValue ?: return emptyMap()
                mapOf(
                    param to if (binding.toggle.isChecked) listOf(checkedValue) else listOf()
                )
            }

            is SimpleParam -> {
                // Unchecked is sent as an empty list, which clears the param.
                val checkedValue = this.checkedValue ?: return emptyMap()
                mapOf(
                    param to if (binding.toggle.isChecked) listOf(checkedValue) else listOf()
                )
            }

            else -> {
                emptyMap()
            }
        }
    }

    override fun setInitialValues(query: Query) {
        val param = this.param
        when (param) {
            is BooleanOptionsParam -> {
                // Changing isChecked here fires the listener set in init when the state actually
                // changes, so restoring the initial state also sends param values.
                binding.toggle.isChecked = query.getParamValue(param)
                    ?.contains("true") == true
                setToggleText()
            }

            is MultiOptionsParam -> {
                // Without a checkedValue the toggle state and text are left untouched.
                if (checkedValue == null) return
                binding.toggle.isChecked = query.getMultiParamValues(param).contains(checkedValue)
                setToggleText()
            }

            is SimpleParam -> {
                // With a null checkedValue the toggle reads as checked whenever the query has no
                // value for the param.
                binding.toggle.isChecked = query.getParamValue(param) == checkedValue
                setToggleText()
            }
        }
    }

    private fun setToggleText() {
        // some cases pass in their own text; otherwise check for a param title
        val text = textResId?.let { context.getString(it) }
            ?: param?.titleResId?.let { context.getString(it) }

        binding.toggleText.apply {
            setText(text)

            // if flag is set, show a tooltip icon that opens the financing info dialog
            if (includeTooltip == true) {
                context.getDrawable(R.drawable.budget_calculator_tooltip)?.let { drawable ->
                    // Size the tooltip icon to 16dp
                    val size = ViewUtils.dipsToPixels(16f)
                    // setCompoundDrawables uses the drawable's bounds as given, so they must be
                    // set before this call.
                    drawable.setBounds(0, 0, size, size)
                    setCompoundDrawables(null, null, drawable, null)
                }
                compoundDrawablePadding = ViewUtils.dipsToPixels(8f)

                // Set click listener to show the financing info dialog
                setOnClickListener { onToggleTextClicked(it) }
            }
        }

        // certain filters need the text to be constrained to fit based on toggle text length
        // these toggles have their full text moved to the button, while toggleText is emptied
        if (constrainTextWidth == true) {
            // Runs after the tooltip setup, so the drawable and click listener stay on toggleText
            // while its text moves to the button.
            binding.toggleText.text = ""
            binding.toggle.text = text
        }
    }

    private fun onToggleTextClicked(view: View) {
        onTextClicked()
    }
}
