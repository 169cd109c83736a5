/*
 * Base view that edits one Param, loads its state from a Query and reports changes to a
 * FilterViewListener. initializeFilterView stores the param and then has the subclass read the
 * query; subclasses report their values through getParamValues.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.Param

abstract class FilterView : ConstraintLayout {
    open var filterViewListener: FilterViewListener? = null
    private var currentParam: Param? = null
    val param: Param?
        get() = currentParam
    var title: String = ""

    abstract fun setInitialValues(query: Query)

    open fun onParamSet(viewParam: Param?) {}

    interface FilterViewListener {
        fun showParamDialog(param: Param)
        fun sendParamValues(values: Map<Param, Collection<String>>)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    /** Defaults to an empty map */
    open fun getParamValues(): Map<Param, Collection<String>> = emptyMap()

    /**
     * setParam runs first so that setInitialValues can read param; a null title keeps the current
     * one.
     */
    fun initializeFilterView(param: Param, query: Query, title: String? = null) {
        setParam(param)
        title?.let { this.title = it }
        setInitialValues(query)
    }

    fun setParam(value: Param?) {
        currentParam = value
        onParamSet(value)
    }
}
