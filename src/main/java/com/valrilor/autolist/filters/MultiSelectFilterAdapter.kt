/*
 * Turns one search parameter's options into selectable rows, drawn as checkboxes, quantity chips
 * or color swatches depending on the paramType given at construction. setValues must be called
 * before any row is bound, because it sets the lateinit param and the item list, and its selected
 * values mark rows as initially selected. For general and color rows, setLifecycleOwner starts
 * collecting search results; each emission stores the facet counts and redraws every row so counts
 * appear beside labels. Taps flip a row's selection and then notify selectionChangedListener, and
 * getSelections reads the selected values back.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.SelectionAdapter
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.databinding.ViewColorPickerFilterBinding
import com.valrilor.autolist.databinding.ViewQuantityPickerFilterBinding
import com.valrilor.autolist.models.FacetedSearchResult
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.TrimParam
import com.google.android.material.checkbox.MaterialCheckBox
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter used to populate the options of a multi-select filter.
 */
class MultiSelectFilterAdapter(
    private val paramType: MultiSelectParamType = MultiSelectParamType.General,
    private val getLastSearchResultUseCase: GetLastSearchResultUseCase?,
    private val fromSearchFilters: Boolean,
    private val showFacets: Boolean = true,
) : SelectionAdapter<MultiSelectFilterAdapter.FilterCriteria>() {
    /**
     * A listener to be notified when the selection changes.
     */
    var selectionChangedListener: SelectionChangedListener? = null

    /**
     * Current selections to prepopulate this adapter with
     */
    private var selectionList: List<String> = emptyList()

    /**
     * The current search parameter being viewed.
     */
    private lateinit var param: MultiOptionsParam

    /**
     * Map of Count data for corresponding search parameters.
     */
    private var facets: Map<String, Map<String, Int>>? = null

    /**
     * Converted to pixels once at construction and reused by every checkbox for height, margin and
     * padding.
     */
    private val dips16 = ViewUtils.dipsToPixels(16f).toInt()
    private val dips24 = ViewUtils.dipsToPixels(24f).toInt()

    /**
     * Associate color values with drawables.
     */
    private val colorToDrawable = mapOf(
        "white" to R.drawable.color_picker_white,
        "gray" to R.drawable.color_picker_gray,
        "black" to R.drawable.color_picker_black,
        "yellow" to R.drawable.color_picker_yellow,
        "orange" to R.drawable.color_picker_orange,
        "brown" to R.drawable.color_picker_brown,
        "red" to R.drawable.color_picker_red,
        "green" to R.drawable.color_picker_green,
        "blue" to R.drawable.color_picker_blue,
        "purple" to R.drawable.color_picker_purple,
        "silver" to R.drawable.color_picker_silver,
        "gold" to R.drawable.color_picker_gold,
    )

    /**
     * Returns the values, not the labels, of the rows the base adapter reports as selected, as a
     * new list.
     */
    fun getSelections(): List<String> = getItemSelections().mapTo(mutableListOf()) {
        it.value
    }

    /**
     * Matching is by value only, so a row starts checked only when its exact value string was
     * passed to setValues.
     */
    override fun isInitiallySelected(item: FilterCriteria) = selectionList.contains(item.value)

    /**
     * viewType is ignored, so every row in one adapter uses the same layout, fixed by paramType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder = when (paramType) {
        MultiSelectParamType.Quantity -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewQuantityPickerFilterBinding.inflate(inflater, parent, false)
            QuantityViewHolder(binding.root)
        }
        MultiSelectParamType.Color -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewColorPickerFilterBinding.inflate(inflater, parent, false)
            ColorViewHolder(binding.root)
        }
        MultiSelectParamType.General -> {
            val checkbox = createCheckbox(parent.context)
            CriteriaViewHolder(checkbox)
        }
    }

    /**
     * Built in code rather than inflated: each row is 24dp tall with a 16dp start margin, 16dp
     * start padding and an 18dp bottom margin that spaces the rows apart.
     */
    private fun createCheckbox(context: Context): MaterialCheckBox = MaterialCheckBox(
        context,
        null,
        R.attr.checkboxStyle,
    ).apply {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dips24,
        ).apply {
            setMargins(dips16, 0, 0, ViewUtils.dipsToPixels(18f))
        }
        setPadding(dips16, 0, 0, 0)
        // With state saving off, the checkbox cannot restore a stale checked state of its own, so
        // what it shows comes only from the adapter's bind calls.
        isSaveEnabled = false
    }

    // Stores the facet counts of each emitted search result and refreshes the list.
    private fun setFacetCounts(): suspend (FacetedSearchResult?) -> Unit = { result ->
        facets = result?.facetCounts
        notifyDataSetChanged()
    }

    /**
     * No collection starts when showFacets is false, when the owner is null, or for Quantity rows,
     * which never show counts. The coroutine runs in the owner's lifecycle scope and ends with it,
     * and each call starts another collector.
     */
    fun setLifecycleOwner(activity: LifecycleOwner?) {
        if (!showFacets) return

        if ((paramType is MultiSelectParamType.General || paramType is MultiSelectParamType.Color) && activity != null) {
            activity.lifecycle.coroutineScope.launch {
                // fromSearchFilters picks which flow feeds the same collector; a null use case
                // leaves facets null, so labels stay bare.
                if (fromSearchFilters) {
                    getLastSearchResultUseCase?.retrieve()?.collect(setFacetCounts())
                } else {
                    getLastSearchResultUseCase?.retrieveFacets()?.collect(setFacetCounts())
                }
            }
        }
    }

    /**
     * Labels are paired with values by index. A null entry, or fewer labels than values, throws.
     * For example, values ["red","blue"] with labels ["Red","Blue"] yield two criteria.
     */
    fun setValues(multiParam: MultiOptionsParam, selectedValues: List<String>) {
        param = multiParam
        selectionList = selectedValues
        val filterList = mutableListOf<FilterCriteria>()
        multiParam.values.forEachIndexed { index, value ->
            filterList.add(FilterCriteria(label = multiParam.labels[index]!!, value = value!!))
        }
        setItems(filterList)
        notifyDataSetChanged()
    }

    fun interface SelectionChangedListener {
        fun onSelectionChanged()
    }

    inner class CriteriaViewHolder(private val checkbox: MaterialCheckBox) : SelectionViewHolder(checkbox) {

        override fun onItemClick(position: Int) {
            // The stored flag is flipped directly here instead of going through the base click
            // handling used by the other holders.
            val item = selectionItems[position] as SelectionItem
            item.isSelected = !item.isSelected
            selectionChangedListener?.onSelectionChanged()
        }

        override fun setSelectedView(item: FilterCriteria) {
            displayCriteriaSelection(item, true)
        }

        override fun setDeselectedView(item: FilterCriteria) {
            displayCriteriaSelection(item, false)
        }

        private fun displayCriteriaSelection(selectedCriteria: FilterCriteria, selected: Boolean) {
            checkbox.text = getLabelWithFacet(selectedCriteria.label, selectedCriteria.value)

            if (selected) checkbox.setCheckedState(MaterialCheckBox.STATE_CHECKED) else checkbox.setCheckedState(
                MaterialCheckBox.STATE_UNCHECKED,
            )
        }

        // Append results count for facet to non-qualitative search field (this excludes color and quantity).
        private fun getLabelWithFacet(fieldLabel: String, fieldValue: String): String {
            // Until the first emission, or after a result whose facetCounts is null, the label is
            // shown without a count.
            val currentFacets = facets ?: return fieldLabel

            // Trim counts are grouped per model under a "model_trims[...]" key, while other
            // parameters use param.name. For example, facets {"body_style": {"sedan": 12345}} show
            // "Sedan (12,345)" in an English locale, and a value missing from the map shows "(0)".
            val result = if (param is TrimParam) {
                val trimParam = param as TrimParam
                currentFacets["model_trims[${trimParam.modelName}]"]?.get(fieldValue)
            } else {
                currentFacets[param.name]?.get(fieldValue)
            }
            return result?.let {
                val formattedResult = NumberFormat.getNumberInstance().format(result)
                "$fieldLabel ($formattedResult)"
            } ?: "$fieldLabel (0)"
        }
    }

    inner class QuantityViewHolder(quantityView: View) : SelectionViewHolder(quantityView) {
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            selectionChangedListener?.onSelectionChanged()
        }

        override fun setSelectedView(item: FilterCriteria) {
            displayQuantitySelection(item, true)
        }

        override fun setDeselectedView(item: FilterCriteria) {
            displayQuantitySelection(item, false)
        }

        /**
         * The binding is re-attached to the existing row on every bind. A selected chip gets a red
         * tint with white text, and deselecting clears the tint and sets black text.
         */
        private fun displayQuantitySelection(quantity: FilterCriteria, selected: Boolean) {
            with(ViewQuantityPickerFilterBinding.bind(itemView)) {
                root.context.let { context ->
                    labelText.text = quantity.label
                    background.apply {
                        if (selected) {
                            imageTintList = ColorStateList.valueOf(context.getColor(R.color.ALRED1))
                            labelText.setTextColor(context.getColor(R.color.white))
                        } else {
                            imageTintList = null
                            labelText.setTextColor(context.getColor(R.color.black))
                        }
                    }
                }
            }
        }
    }

    inner class ColorViewHolder(colorView: View) : SelectionViewHolder(colorView) {
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            selectionChangedListener?.onSelectionChanged()
        }

        override fun setSelectedView(item: FilterCriteria) {
            displayColorSelection(item, true)
        }

        override fun setDeselectedView(item: FilterCriteria) {
            displayColorSelection(item, false)
        }

        private fun displayColorSelection(criteria: FilterCriteria, isSelected: Boolean) {
            // A value with no entry in colorToDrawable falls back to the black swatch. A fresh
            // LayerDrawable is built on every bind, so the selection mask is present only while
            // the row is selected.
            val baseDrawable =
                itemView.context.getDrawable(colorToDrawable[criteria.value] ?: R.drawable.color_picker_black)
            val colorLayerDrawable = LayerDrawable(arrayOf(baseDrawable))
            val padding = ViewUtils.dipsToPixels(4f).toInt()
            // Insets the swatch by 4dp on each side, so the mask layer added above it keeps its
            // full size.
            colorLayerDrawable.setLayerInset(0, padding, padding, padding, padding)
            if (isSelected) {
                colorLayerDrawable.addLayer(itemView.context.getDrawable(R.drawable.color_selection_mask))
            }

            with(ViewColorPickerFilterBinding.bind(itemView)) {
                background.setImageDrawable(colorLayerDrawable)
                labelText.text = criteria.label

                // The count line stays hidden until facet counts have arrived at least once, and
                // then shows "(0)" for values with no count.
                if (facets != null) {
                    facetCount.text = getFacetCountText(criteria.value)
                    facetCount.visibility = View.VISIBLE
                } else {
                    facetCount.visibility = View.GONE
                }
            }
        }

        private fun getFacetCountText(filterValue: String): String {
            val count = facets?.get(param.name)?.get(filterValue)
            val formattedCount = count?.let {
                // Large counts are abbreviated. 2,345,678 gives round(23.45678)=23, divided by 10
                // gives "(2.3m)". 45,600 rounds to "(46k)". 9,876 gives "(9,876)". Rounding can
                // also produce "(1000k)" for 999,600.
                when (it) {
                    in 1_000_000..Int.MAX_VALUE -> "(${Math.round(it / 100000.0) / 10.0}m)"
                    in 10_000..999_999 -> "(${Math.round(it / 1000.0)}k)"
                    else -> "(${DecimalFormat("#,###").format(it)})"
                }
            }
            return formattedCount ?: "(0)"
        }
    }

    /**
     * The three row kinds an adapter can be built for, each with its own view holder.
     */
    sealed interface MultiSelectParamType {
        data object General : MultiSelectParamType
        data object Quantity : MultiSelectParamType
        data object Color : MultiSelectParamType
    }

    /**
     * The label is what the row displays; the value is used for selection matching, facet lookup
     * and getSelections.
     */
    data class FilterCriteria(
        val label: String,
        val value: String,
    )
}
