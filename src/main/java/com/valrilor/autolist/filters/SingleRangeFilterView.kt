/*
 * Base for filter views that edit a single upper bound with a slider and a max text field.
 * Subclasses supply the slider, field, resolution, limit and the current max as text. This class
 * turns that max into the param's value map, sends the map to the listener whenever values change,
 * and seeds the max from the query or from the limit.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.views.FormTextInputView
import com.valrilor.autolist.views.viewinterfaces.SingleRangeInterface
import com.google.android.material.slider.Slider

abstract class SingleRangeFilterView(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) :
    FilterView(ctx, attrs, defStyleAttr),
    SingleRangeInterface {

    /**
     * A null max gives the param an empty list rather than dropping the key, and with no param set
     * the whole map is empty.
     */
    override fun getParamValues(): Map<Param, List<String>> =
        param?.let { mapOf(it to listOfNotNull(getQueryMax())) }.orEmpty()

    abstract fun getQueryMax(): String?
    abstract override val slider: Slider
    abstract override val maxField: FormTextInputView
    abstract override val resolution: Int
    abstract override val maxLimitValue: Float

    // Only this view's own state is restored, not that of its children
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    // Only this view's own state is saved, not that of its children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onValuesUpdatedCallback() {
        // With no listener attached, the update is dropped.
        filterViewListener?.sendParamValues(getParamValues())
    }

    override fun setInitialValues(query: Query) {
        // When the param or its value in the query is absent, the max starts at maxLimitValue, so
        // an empty query shows the slider at its limit.
        setMax(param?.extractValue(query)?.toFloat() ?: maxLimitValue)
    }
}
