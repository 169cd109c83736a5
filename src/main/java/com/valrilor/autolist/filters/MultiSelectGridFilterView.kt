/*
 * Displays a multiple-choice search parameter as a grid of selectable options in a RecyclerView
 * built in code and pinned to the parent's start, top and bottom. onParamSet picks the column
 * count and item type, then installs a new grid layout manager and MultiSelectFilterAdapter. Every
 * later read goes through the adapter getter, so calls made before onParamSet find no adapter and
 * return empty results or do nothing. Each selection change is pushed to filterViewListener as the
 * full map from getParamValues, and on attach the adapter receives the view tree's lifecycle owner
 * if it already exists.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import javax.inject.Inject
import kotlin.math.ceil
import androidx.lifecycle.findViewTreeLifecycleOwner

class MultiSelectGridFilterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val fromSearchFilters: Boolean = false
) : FilterView(context, attrs, defStyle) {
    /**
     * Pairs the grid's column count with the adapter's item type, chosen per parameter in
     * onParamSet.
     */
    private class RecyclerViewParams(val columns: Int, val type: MultiSelectFilterAdapter.MultiSelectParamType)

    /**
     * Filled in init through the app component unless in edit mode, and handed to every adapter
     * created in onParamSet; reading it while still uninitialized throws.
     */
    @Inject
    lateinit var getLastSearchResultUseCase: GetLastSearchResultUseCase

    companion object {
        /**
         * Sends the whole current parameter map, not just the changed option; nothing is sent when
         * no listener is set.
         */
        private fun sendParamValuesToListener(view: MultiSelectGridFilterView) {
            view.filterViewListener?.sendParamValues(view.getParamValues())
        }
    }

    /**
     * Used both for the RecyclerView's side margins and for each item's right offset.
     */
    private val dips16 = ViewUtils.dipsToPixels(16f)

    // Items in the last row get less bottom spacing than the rows above
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        // Rows are counted in groups of four items whatever the layout's column count. Example
        // with 10 items: totalRows is ceil(2.5) = 3, position 8 gives ceil(9 / 4) = 3 and gets
        // 8dp, while position 3 gives ceil(4 / 4) = 1 and gets 12dp.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val totalRows = ceil(itemCount / 4.0)
            val thisRow = ceil((parent.getChildAdapterPosition(view) + 1) / 4.0)

            val padding = if (thisRow == totalRows) {
                ViewUtils.dipsToPixels(8f)
            } else {
                ViewUtils.dipsToPixels(12f)
            }

            outRect.bottom = padding.toInt()
            outRect.right = dips16.toInt()
        }
    }

    private val recyclerView: RecyclerView

    init {
        recyclerView = RecyclerView(context).apply {
            id = R.id.recyclerView
            // Wraps its width, fills the parent's height and keeps 16dp on both sides.
            val margins = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(dips16.toInt(), 0, dips16.toInt(), 0)
            }
            layoutParams = margins
            addItemDecoration(itemDecoration)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Injection is skipped in the layout editor preview.
        if (!isInEditMode) AutoList.getApp().component.inject(this)
        addView(recyclerView)

        // applyTo only affects children that are already added, so addView must come before it; no
        // END constraint is set, so the list stays anchored at the start.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(recyclerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(recyclerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(recyclerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { adapter?.setLifecycleOwner(v.findViewTreeLifecycleOwner()) }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    /**
     * Maps the param to the adapter's selections, using an empty list when there is no adapter yet
     * and an empty map when param is null.
     */
    override fun getParamValues(): Map<Param, Collection<String>> {
        val selections = adapter?.getSelections() ?: listOf()
        param?.let { return mapOf(it to selections) }
        return mapOf()
    }

    /**
     * The cast throws if param is null or is not a MultiOptionsParam; without an adapter the query
     * values are ignored.
     */
    override fun setInitialValues(query: Query) {
        val optionsParam = param as MultiOptionsParam
        adapter?.setValues(optionsParam, query.getMultiParamValues(optionsParam))
    }

    /**
     * Reads param rather than viewParam. INTERIOR_COLOR gets a 3-column color grid, EXTERIOR_COLOR
     * a 4-column color grid, and anything else a 4-column quantity grid; any earlier adapter and
     * its selections are replaced.
     */
    override fun onParamSet(viewParam: Param?) {
        val params = when (param!! as MultiOptionsParam) {
            SearchParams.EXTERIOR_COLOR -> RecyclerViewParams(4, MultiSelectFilterAdapter.MultiSelectParamType.Color)
            SearchParams.INTERIOR_COLOR -> RecyclerViewParams(3, MultiSelectFilterAdapter.MultiSelectParamType.Color)
            else -> RecyclerViewParams(4, MultiSelectFilterAdapter.MultiSelectParamType.Quantity)
        }

        recyclerView.layoutManager = GridLayoutManager(context, params.columns)
        recyclerView.adapter = MultiSelectFilterAdapter(params.type, getLastSearchResultUseCase, fromSearchFilters).apply {
            selectionChangedListener = MultiSelectFilterAdapter.SelectionChangedListener { sendParamValuesToListener(this@MultiSelectGridFilterView) }
        }
    }

    /**
     * Null until onParamSet installs a MultiSelectFilterAdapter.
     */
    private val adapter: MultiSelectFilterAdapter?
        get() = recyclerView.adapter as? MultiSelectFilterAdapter
}
