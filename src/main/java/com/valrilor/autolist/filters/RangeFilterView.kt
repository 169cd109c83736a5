package com.valrilor.autolist.filters

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.valrilor.autolist.views.ValidatingTextFieldLayout

/* This class handles crafting of a view used for collection a numeric upper / lower bound for some
 * field.
 */
abstract class RangeFilterView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FilterView(ctx, attrs, defStyle) {

    abstract val maxLimitValue: Float
    abstract val resolution: Int

    /* From a raw entered-by-user value determine the max value to use for ALL range values. */
    fun getMaxValue(rawLow: Float, rawHigh: Float): Float {
        // Both bounds are rounded first so the comparison below uses the same resolution steps.
        val roundedLow = getRoundedValue(rawLow)
        val roundedHigh = getRoundedValue(rawHigh)

        // The max limit is checked before the low bound. Example: resolution 500, low 12,300
        // rounds to 12,500 and high 9,900 rounds to 10,000, so the result is 12,500.
        return when {
            roundedHigh > maxLimitValue -> maxLimitValue
            roundedHigh < roundedLow -> roundedLow
            else -> roundedHigh
        }
    }

    /* Given an arbitrary float, round to the nearest multiple of the resolution for the field. */
    fun getRoundedValue(rawValue: Float): Float =
        (resolution * Math.round(rawValue / resolution)).toFloat()

    fun configureField(field: ValidatingTextFieldLayout, onFocusRemoved: () -> Unit) {
        with(field) {
            hint = null
            editText.let {
                it.textSize = 14f
                it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                it.filters = arrayOf(InputFilter.LengthFilter(12))
                it.setOnEditorActionListener(createOnEditorActionListener())
                it.setPadding(0, 20, 0, 20)
                // Selecting all on focus lets new typing replace the previous value.
                it.setSelectAllOnFocus(true)
            }
            onFocusChangeListener = createFocusChangeListener(onFocusRemoved)
        }
    }

    /* On enter, take the focus away from the input. */
    private fun createOnEditorActionListener(): TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after focus is cleared.
            false
        }

    private fun createFocusChangeListener(onFocusRemoved: () -> Unit): View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The caller's callback runs before paramValues are read and sent, so whatever it
                // updates is in place first.
                onFocusRemoved()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
                // Does nothing when no filterViewListener is set.
                filterViewListener?.sendParamValues(getParamValues())
            }
        }

    /* State save/restore - only this view's own state is saved and restored, the children views
     * are skipped.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }
}
