/*
 * Shows one radio button for each label of an OptionsParam, keeps the chosen option's value and
 * reports it through the filter listener. setInitialValues casts the param, builds the buttons and
 * checks the one matching the query; after that, getParamValues returns the stored selection. When
 * showFacets is true, attaching the view starts collecting the last search result and rewrites
 * each button's text with its facet count. That attach handler reads singleOptionsParam, so
 * setInitialValues must run before the view is attached.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.databinding.FilterViewSingleSelectionBinding
import com.valrilor.autolist.models.FacetedSearchResult
import com.valrilor.autolist.utils.Debouncer
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.OptionsParam
import com.valrilor.autolist.utils.params.Param
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleSelectionFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    showFacets: Boolean = true,
    private val fromFilters: Boolean = false,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : FilterView(context, attrs, defStyle) {

    /**
     * Set by the app component in init, which is skipped in edit mode.
     */
    @Inject
    lateinit var getLastSearchResultUseCase: GetLastSearchResultUseCase

    private val binding: FilterViewSingleSelectionBinding = FilterViewSingleSelectionBinding.inflate(
        LayoutInflater.from(context), this
    )
    private lateinit var singleOptionsParam: OptionsParam
    /**
     * Holds the option value, not its label; null makes getParamValues report an empty list.
     */
    private var currentSelection: String? = null

    init {
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        showFacets.takeIf { it }?.let {
            addOnAttachStateChangeListener(createFacetCountHandler())
        }
    }

    private fun createFacetCountHandler() = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Sort and radius options have no facet counts
            val countlessFacetViews = listOf(
                SearchParams.SORT.name,
                SearchParams.RADIUS.name
            )
            // Sort and radius params skip facet collection entirely.
            val shouldSkipRetrievingFacet = countlessFacetViews.contains(singleOptionsParam.name)
            // takeIf yields non-null only when the skip flag is false, so the block runs only for
            // params that have counts.
            shouldSkipRetrievingFacet.takeIf { !shouldSkipRetrievingFacet }
                ?.let {
                    // Collection is bound to the view tree's lifecycle scope; with no lifecycle
                    // owner nothing is launched. fromFilters picks retrieve() or retrieveFacets()
                    // as the source.
                    view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
                        if (fromFilters) {
                            getLastSearchResultUseCase.retrieve().collect(setFacetsOnView())
                        } else {
                            getLastSearchResultUseCase.retrieveFacets().collect(setFacetsOnView())
                        }
                    }
                }
        }

        override fun onViewDetachedFromWindow(view: View) {}

        // A null result or missing facetCounts leaves the button texts as they are.
        private fun setFacetsOnView(): suspend (FacetedSearchResult?) -> Unit = { result ->
            result?.facetCounts?.let { updateViewWithFacetCounts(it) }
        }

        private fun updateViewWithFacetCounts(facetCounts: Map<String, Map<String, Int>>) {
            val facetCountForParam = facetCounts[singleOptionsParam.name]
            val labelsWithCounts = getLabelsWithFacets(facetCountForParam)

            // Children are matched to labels by index, which holds because createRadioButtons adds
            // one button per label in label order.
            binding.radioGroup.children.forEachIndexed { index, it ->
                val radioButton = it as RadioButton
                radioButton.text = labelsWithCounts[singleOptionsParam.labels[index]]
            }
        }

        // Walks values and labels in parallel by index. A null value keeps its plain label;
        // otherwise the count is appended with grouping, so label "Red" with count 1234 becomes
        // "Red (1,234)", and a value absent from the map shows "(0)".
        private fun getLabelsWithFacets(facetCountForParam: Map<String, Int>?): Map<String, String> {
            val updatedOptions = mutableMapOf<String, String>()

            singleOptionsParam.values.forEachIndexed { index, paramValue ->
                val value = singleOptionsParam.labels[index]
                if (paramValue == null) {
                    updatedOptions[value] = value
                } else {
                    val count = facetCountForParam?.get(paramValue) ?: 0
                    val valueWithCount = "$value (${
                        DecimalFormat("#,###").format(
                            count
                        )
                    })"
                    updatedOptions[value] = valueWithCount
                }
            }

            return updatedOptions
        }
    }

    override fun setInitialValues(query: Query) {
        // Throws ClassCastException if param is not an OptionsParam; buttons must exist before one
        // can be checked.
        singleOptionsParam = param as OptionsParam
        createRadioButtons()
        setCheckedRadioButton(query)
    }

    private fun createRadioButtons() {
        singleOptionsParam.labels.forEach { label ->
            RadioButton(context, null, R.attr.radioButtonStyle).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dipsToPixels(52f)
                )
                text = label
                textSize = 16f
                // The RadioGroup tracks its checked button by id, here derived from the label's
                // hashCode.
                id = label.hashCode()
                // Each button gets its own debouncer on a new scope using the injected dispatcher;
                // when it fires it stores the label's value and sends the full param values to the
                // listener.
                val debounce = Debouncer.debounce<View>(scope = CoroutineScope(dispatcher)) {
                    currentSelection = singleOptionsParam.getValueFromLabel(label)
                    filterViewListener?.sendParamValues(getParamValues())
                }
                setOnClickListener { debounce(it) }
            }.also {
                binding.radioGroup.addView(it)
            }
        }
    }

    /**
     * Checks the first button whose text equals the query's display label; if none matches,
     * nothing is checked and currentSelection is left as it was.
     */
    private fun setCheckedRadioButton(query: Query) {
        val count = singleOptionsParam.labels.size

        for (i in 0 until count) {
            // Throws IndexOutOfBoundsException when the group has fewer children than there are
            // labels.
            val currentRadioButton =
                (binding.radioGroup.getChildAt(i)
                    ?: throw IndexOutOfBoundsException("Index: $i, Size: ${binding.radioGroup.childCount}")) as RadioButton

            if (currentRadioButton.text == singleOptionsParam.extractDisplayLabel(query)) {
                currentSelection = singleOptionsParam.getValueFromLabel(currentRadioButton.text.toString())
                currentRadioButton.isChecked = true
                break
            }
        }
    }

    /**
     * Always a single-entry map keyed by this view's param.
     */
    override fun getParamValues(): Map<Param, List<String>> =
        mapOf(singleOptionsParam to listOfNotNull(currentSelection))
}
