/*
 * Serves as the base for filters that pair a min and a max field, using MinMaxRangeInterface's
 * default behaviour for configuring the slider and fields, rounding and setting values. Subclasses
 * supply getQueryMin and getQueryMax, which are sent to filterViewListener under the two params of
 * a RangeParamPair whenever the values change.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.views.FormTextInputView
import com.valrilor.autolist.views.viewinterfaces.MinMaxRangeInterface

abstract class MinMaxRangeFilterView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : FilterView(context, attrs, defStyle), MinMaxRangeInterface {

    override fun configureField(field: FormTextInputView, getSliderValue: () -> Unit) =
        super<MinMaxRangeInterface>.configureField(field, getSliderValue)

    override fun configureSliderAndFields() = super<MinMaxRangeInterface>.configureSliderAndFields()

    override fun getRoundedValue(value: Float) = super<MinMaxRangeInterface>.getRoundedValue(value)

    override fun onValuesUpdatedCallback() {
        filterViewListener?.sendParamValues(getParamValues())
    }

    override fun getParamValues(): Map<Param, List<String>> {
        // E.g. min "10000" and max null give minParam to ["10000"] and maxParam to an empty list;
        // a param that isn't a RangeParamPair gives an empty map.
        return (param as? RangeParamPair)?.let { paramPair ->
            mapOf(Pair(paramPair.minParam, listOfNotNull(getQueryMin())),
                Pair(paramPair.maxParam, listOfNotNull(getQueryMax())))
        } ?: emptyMap()
    }

    override fun setMinMax(min: Float, max: Float) = super<MinMaxRangeInterface>.setMinMax(min, max)

    override fun setFieldTextValue(field: FormTextInputView, value: Int) =
        super<MinMaxRangeInterface>.setFieldTextValue(field, value)

    override fun setInitialValues(query: Query) {
        (param as? RangeParamPair)?.let { range ->
            setMinMax(range.extractMinValue(query)?.toFloat() ?: minLimitValue,
                range.extractMaxValue(query)?.toFloat() ?: maxLimitValue)
        }
    }

    /**
     * Only this view's own state is saved and restored, so its child fields are not saved or
     * restored by their ids.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    abstract fun getQueryMin(): String?
    abstract fun getQueryMax(): String?
}
