/*
 * Shows one multi-option filter param as a checkbox list inside a RecyclerView built in code; rows
 * and selection state live in a MultiSelectFilterAdapter. The expected order is onParamSet, which
 * creates the adapter and its change listener, then setInitialValues, which loads the selected ids
 * from a query. Every selection change is sent to filterViewListener as a one-entry map from param
 * to selected ids. When the view attaches to a window, the adapter is handed the view tree's
 * lifecycle owner.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import javax.inject.Inject

/**
 * A multi-option param as a list of checkboxes. With isLoadingMode each option's label gets the
 * facet count of the last search once the view is attached.
 */
class MultiSelectCheckboxFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val isLoadingMode: Boolean = true,
    private val fromSearchFilters: Boolean = false,
) : FilterView(context, attrs, defStyle) {

    /**
     * Left uninitialized in edit mode, which is why onParamSet passes null there instead of
     * reading it.
     */
    @Inject
    lateinit var getLastSearchResultUseCase: GetLastSearchResultUseCase

    private val recyclerView = RecyclerView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * The setter applies the flag straight to the recycler's overscroll mode.
     */
    var overscrollEnabled: Boolean = true
        set(value) {
            field = value
            recyclerView.overScrollMode = if (value) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
        }

    private var adapter: MultiSelectFilterAdapter? = null

    init {
        // Injection is skipped in edit mode; every other instance is injected before onParamSet
        // can run.
        if (!isInEditMode) AutoList.getApp().component.inject(this)
        addView(recyclerView)
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                adapter?.setLifecycleOwner(v.findViewTreeLifecycleOwner())
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    override fun onParamSet(viewParam: Param?) {
        // Each call replaces the adapter, so earlier selections are dropped until setInitialValues
        // runs again.
        adapter = MultiSelectFilterAdapter(
            getLastSearchResultUseCase = if (isInEditMode) null else getLastSearchResultUseCase,
            fromSearchFilters = fromSearchFilters,
            showFacets = isLoadingMode,
        ).apply {
            selectionChangedListener = object : MultiSelectFilterAdapter.SelectionChangedListener {
                override fun onSelectionChanged() {
                    // Rebuilds the whole map on every change, so the listener always receives the
                    // full current selection.
                    filterViewListener?.sendParamValues(getParamValues())
                }
            }
        }
        recyclerView.adapter = adapter
    }

    override fun setInitialValues(query: Query) {
        // The cast throws if the param is not a MultiOptionsParam; before onParamSet the adapter
        // is null and nothing is loaded.
        val optionsParam = param as MultiOptionsParam
        adapter?.setValues(optionsParam, query.getMultiParamValues(optionsParam))
    }

    override fun getParamValues(): Map<Param, Collection<String>> {
        // No param gives an empty map; a param without an adapter maps to an empty list.
        val current = param ?: return emptyMap()
        return mapOf(current to (adapter?.getSelections() ?: emptyList()))
    }
}
