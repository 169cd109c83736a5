/*
 * Combines several child FilterViews, each bound to its own Param, into one filter. Initialization
 * binds every child to its param and the query. It then gives each child a listener that forwards
 * the whole group's merged values to the group's own listener, so the owner receives one combined
 * update.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.Param

abstract class GroupFilterView : FilterView {
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    abstract val paramsToViews: Map<Param, FilterView>

    /**
     * Child maps are merged in iteration order; when two children share a key, the later child's
     * values win.
     */
    override fun getParamValues(): Map<Param, Collection<String>> = buildMap {
        paramsToViews.values.forEach { filterView -> putAll(filterView.getParamValues()) }
    }

    override fun setInitialValues(query: Query) {
        // Child listeners are detached while the children initialize and are attached again
        // afterwards.
        paramsToViews.values.forEach { filterView -> filterView.filterViewListener = null }
        paramsToViews.forEach { (param, filterView) ->
            filterView.initializeFilterView(param, query)
        }
        setupFilterViewListeners()
    }

    fun getAllParams(): List<Param> {
        return paramsToViews.keys.toList()
    }

    fun setupFilterViewListeners() {
        paramsToViews.values.forEach { filterView ->
            filterView.filterViewListener = createChildFilterViewListener()
        }
    }

    fun createChildFilterViewListener(): FilterViewListener {
        return object : FilterViewListener {
            override fun showParamDialog(param: Param) {
                // Child views don't open dialogs
            }

            /**
             * The child's own values are ignored. The group's merged values are sent instead, and
             * nothing is sent when the group has no listener.
             */
            override fun sendParamValues(values: Map<Param, Collection<String>>) {
                filterViewListener?.sendParamValues(getParamValues())
            }
        }
    }

    fun createLinearLayout(ctx: Context): LinearLayout {
        val layout = LinearLayout(ctx)
        layout.id = View.generateViewId()
        layout.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        return layout
    }
}
