/*
 * Shows a searchable list that lets the user pick either a car make or a model of the chosen make,
 * depending on which search param the view was set up with. setInitialValues builds the matching
 * adapter, sets the search bar hint and hooks the text bar so typing filters the adapter's items.
 * Item clicks update the shared make and model fields, then either report the new values to
 * filterViewListener or ask it to open the models dialog. make and makeModelMap must be set before
 * setInitialValues runs, because both adapters are built from them.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.MakeAdapter
import com.valrilor.autolist.adapters.MakeModelAdapter
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.databinding.FilterViewMakeModelBinding
import com.valrilor.autolist.models.MakeModelMap
import com.valrilor.autolist.utils.Debouncer
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.Param
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MakeModelFilterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val coroutineContext: CoroutineContext = Dispatchers.Main,
    private val fromSearchFilters: Boolean = false,
    private val shouldShowFacets: Boolean = true,
) : FilterView(context, attrs, defStyle) {

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager
    @Inject
    lateinit var getLastSearchResultUseCase: GetLastSearchResultUseCase

    private val binding: FilterViewMakeModelBinding = FilterViewMakeModelBinding.inflate(
        LayoutInflater.from(context), this)
    private val filterTextBar: EditText = binding.filterTextBar
    private val recyclerView: RecyclerView = binding.recyclerView

    /**
     * makeNames must be non-null by the time the make adapter is built, or the !! in
     * createMakeAdapter throws.
     */
    var makeModelMap: MakeModelMap = MakeModelMap()
    /**
     * make and model hold the current selection; model is cleared whenever a different make is
     * chosen, so a model never outlives its make.
     */
    var make: String? = null
    var model: String? = null

    private val itemDecoration: RecyclerView.ItemDecoration

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        if (!isInEditMode) {
            // Injection is skipped in the layout editor preview, so the lateinit use case must not
            // be touched there.
            AutoList.getApp().component.inject(this)
        }

        if (shouldShowFacets) {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Hands the window's lifecycle owner to the adapter once attached, and only if
                    // the current adapter is a MakeModelAdapter.
                    getAdapter()?.setLifecycleOwner(v.findViewTreeLifecycleOwner())
                }
                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

        // Adds 4dp of spacing above the first item and below the last item
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The 4dp is scaled to pixels, e.g. density 2.75 gives 11px; a single-item list
                // gets both the top and the bottom offset.
                val density: Float = view.context.resources.displayMetrics.density
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (density * 4f).roundToInt()
                }
                parent.adapter?.let {
                    if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                        outRect.bottom = (density * 4f).roundToInt()
                    }
                }
            }
        }
    }

    /**
     * Builds the make list from makeModelMap with an "all makes" default entry, preselecting the
     * current make and the makes already in the query.
     */
    private fun createMakeAdapter(selectedMakeModelList: List<Pair<String, String>>): MakeAdapter {
        val adapter = MakeAdapter(
            context,
            makeModelMap.makeNames!!,
            context.getString(R.string.search_all_makes_models)!!,
            make,
            createMakeClickListener(),
            true,
            getLastSearchResultUseCase,
            fromSearchFilters,
            selectedMakeModelList
        )
        recyclerView.addItemDecoration(itemDecoration)
        adapter.setInitialSelectionOnListView(recyclerView)
        return adapter
    }

    private fun createMakeClickListener(): MakeModelAdapter.OnItemClickListener {
        return object : MakeModelAdapter.OnItemClickListener {
            override fun onItemClick(item: MakeModelAdapter.Item?) {
                // A null item throws here; the default entry clears both make and model and sends
                // the cleared values straight away.
                if (item!!.isDefault) {
                    make = null
                    model = null
                    Debouncer.debounce(
                        scope = CoroutineScope(coroutineContext),
                        debounceAction = { _: MakeModelAdapter.Item ->
                            filterViewListener?.sendParamValues(getParamValues())
                        }
                    ).invoke(item)
                } else {
                    // Re-picking the same make keeps its model, while a new make drops it; either
                    // way the listener is then asked to open the models dialog.
                    if (make != item.name) {
                        make = item.name
                        model = null
                    }
                    Debouncer.debounce(
                        scope = CoroutineScope(coroutineContext),
                        debounceAction = { _: MakeModelAdapter.Item ->
                            filterViewListener?.showParamDialog(SearchParams.MODELS)
                        }
                    ).invoke(item)
                }
            }
        }
    }

    private fun createModelAdapter(selectedMakeModelList: List<Pair<String, String>>): MakeModelAdapter {
        // With make "Honda" this yields the all-models string followed by " (Honda)"; with no make
        // it is empty.
        val allModelsText: String =
            make?.let {
                String.format(
                    Locale.getDefault(), "%s (%s)",
                    context.getString(R.string.search_all_models),
                    make
                )
            } ?: ""
        // An unknown or null make gives no models entry, so both lists fall back to empty.
        val modelList: MakeModelMap.Models? = makeModelMap[make]

        val adapter = MakeModelAdapter(
            context,
            modelList?.popular ?: arrayListOf(),
            modelList?.all ?: arrayListOf(),
            allModelsText,
            model,
            createModelClickListener(),
            false,
            getLastSearchResultUseCase,
            fromSearchFilters,
            selectedMakeModelList
        )
        // Scopes facet lookups to the chosen make, e.g. "make_models[Honda]".
        adapter.facetsKey = "make_models[$make]"

        recyclerView.addItemDecoration(itemDecoration)
        adapter.setInitialSelectionOnListView(recyclerView)
        return adapter
    }

    private fun createModelClickListener(): MakeModelAdapter.OnItemClickListener {
        return object : MakeModelAdapter.OnItemClickListener {
            override fun onItemClick(item: MakeModelAdapter.Item?) {
                // The default entry means any model of the make, so model is cleared rather than
                // set.
                model = if (item!!.isDefault) null else item.name
                Debouncer.debounce(
                    scope = CoroutineScope(coroutineContext),
                    debounceAction = { _: MakeModelAdapter.Item ->
                        filterViewListener?.sendParamValues(getParamValues())
                    }
                ).invoke(item)
            }
        }
    }

    private fun getAdapter(): MakeModelAdapter? {
        val adapter = recyclerView.adapter
        if (adapter is MakeModelAdapter) return adapter
        return null
    }

    override fun setInitialValues(query: Query) {
        setFilterTextListener()
        when (param) {
            SearchParams.MAKES -> {
                binding.recyclerView.adapter = createMakeAdapter(query.makeModelList)
                binding.filterTextBar.hint = context.getString(R.string.search_make)
            }
            SearchParams.MODELS -> {
                // Only the query's make/model pairs whose make matches the current make are passed
                // on for preselection.
                val selectedMakeModelList: List<Pair<String, String>> = query.makeModelList.filter {
                    it.first == make
                }
                binding.recyclerView.adapter = createModelAdapter(selectedMakeModelList)
                binding.filterTextBar.hint = context.getString(R.string.search_model)
            }
        }
    }

    private fun setFilterTextListener() {
        filterTextBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                (recyclerView.adapter as? MakeModelAdapter)?.filterItems(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })
    }

    override fun getParamValues(): Map<Param, Collection<String>> {
        // Both params report under the MODELS key; make "Honda" with no model gives ["Honda"], and
        // no make gives an empty list.
        return mapOf(Pair(SearchParams.MODELS, listOfNotNull(make, model)))
    }
}
