/*
 * Feeds a RecyclerView list of makes or models. The constructor flattens an optional default
 * entry, an optional Popular section and the full option list into itemList. visibleItems is the
 * part being drawn: either all of itemList or a filter result. Header rows are recognised only by
 * their position against the two header indexes, so headers are drawn only while visibleItems
 * matches itemList. Facet counts come from a flow collected in setLifecycleOwner and are appended
 * to the labels. Each ViewHolder shows either a radio button (no selectedMakeModels) or a check
 * mark styled from the selected make/model pairs.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.models.FacetedSearchResult
import java.text.DecimalFormat
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner

open class MakeModelAdapter(
    context: Context,
    popularOptions: List<String>,
    allOptions: List<String>,
    private val defaultItemText: String,
    private val initialValue: String?,
    private val listener: OnItemClickListener,
    private val hideAllMakesModels: Boolean,
    private val getLastSearchResultUseCase: GetLastSearchResultUseCase? = null,
    private val fromSearchFilters: Boolean = false,
    private val selectedMakeModels: List<Pair<String, String?>>? = null,
) : BaseRecyclerAdapter<MakeModelAdapter.ViewHolder>() {

    companion object {}

    /**
     * One row of the list. isSelected starts true only when the name equals the selected value
     * given at creation, and facetText is appended to the name when the row is bound.
     */
    open class Item(
        val name: String,
        val isDefault: Boolean,
        val isPopular: Boolean,
        selectedValue: String?,
        var facetText: String = "",
    ) {
        var isSelected: Boolean = name == selectedValue

        /**
         * Case-insensitive substring match in the default locale. The filter's leading and
         * trailing spaces and control characters are trimmed, so a filter of only spaces matches
         * every name.
         */
        fun containsFilterString(filterString: String): Boolean {
            val lowercaseName = name.lowercase(Locale.getDefault())
            val trimmedFilter = filterString.lowercase(Locale.getDefault()).trim { it <= ' ' }
            return lowercaseName.contains(trimmedFilter)
        }

        open fun isHeader(): Boolean {
            return false
        }
    }

    /**
     * Section title row; it passes an empty selected value, so it starts unselected.
     */
    class Header(name: String) : Item(name, false, false, "") {
        override fun isHeader(): Boolean {
            return true
        }
    }

    // itemList preserves the items that have been added via populateItemList
    // visibleItems contains the list of items currently being displayed on screen
    private val itemList: MutableList<Item> = ArrayList()
    val visibleItems: MutableList<Item> = ArrayList()

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Headers appear only when both lists have entries. filterItems turns this off while a filter
     * is active and back on when the filter is cleared.
     */
    private var shouldShowHeaders: Boolean = popularOptions.isNotEmpty() && allOptions.isNotEmpty()

    // allHeaderIndex and popularHeaderIndex are used to determine if a viewholder
    // is a header viewholder or regular viewholder
    private var allHeaderIndex: Int = -1
    /**
     * Example: with the default entry present and three popular options, popularHeaderIndex is 1
     * and allHeaderIndex is 5. Both stay -1 when headers are not built.
     */
    private var popularHeaderIndex: Int = -1

    /**
     * Key into a search result's facet count map; items get counts only when this key is present
     * there.
     */
    open var facetsKey = ""

    init {
        populateItemList(popularOptions, allOptions)
    }

    /**
     * Each index is recorded just before its header is added, so it equals that header's position
     * in itemList. This holds only because it runs after the default entry is added.
     */
    private fun includeHeadersAndPopularItems(popularOptions: List<String>) {
        popularHeaderIndex = itemList.size
        itemList.add(
            Header(
                Objects.requireNonNull(
                    AutoList.getApp().getString(R.string.popular),
                ),
            ),
        )
        for (option in popularOptions) {
            itemList.add(Item(option, false, true, initialValue))
        }
        allHeaderIndex = itemList.size
        itemList.add(
            Header(
                Objects.requireNonNull(
                    AutoList.getApp().getString(R.string.all),
                ),
            ),
        )
    }

    private fun populateItemList(
        popularOptions: List<String>,
        allOptions: List<String>
    ) {
        // When initialValue is null the default entry compares against its own text, so it starts
        // selected.
        if (!hideAllMakesModels) {
            itemList.add(
                Item(
                    defaultItemText,
                    true,
                    false,
                    initialValue ?: defaultItemText,
                ),
            )
        }

        if (shouldShowHeaders) {
            includeHeadersAndPopularItems(popularOptions)
        }

        for (option in allOptions) {
            itemList.add(Item(option, false, false, initialValue))
        }

        // visibleItems starts as the full list, which keeps the header indexes valid for
        // getItemViewType.
        visibleItems.addAll(itemList)

        notifyDataSetChanged()
    }

    /**
     * Sets facetText on every non-header item except the default entry, using 0 for names missing
     * from the count map. For example, 12345 becomes " (12,345)" in an English locale.
     * visibleItems is then rebuilt from the full itemList.
     */
    fun setFacetsOnItems(result: FacetedSearchResult?) {
        result?.facetCounts?.let { facetCounts ->
            // guarding against facetCounts[facetsKey] returning null
            facetCounts[facetsKey]?.let { makeModel ->
                visibleItems.clear()
                itemList.forEach { item ->
                    if (!item.isHeader() && item.name != defaultItemText) {
                        item.facetText =
                            " (${DecimalFormat("#,###").format(makeModel[item.name] ?: 0)})"
                    }
                }
                visibleItems.addAll(itemList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds matches in itemList order. Headers and popular-section entries are skipped, so only the
     * default entry and the all-options entries can match.
     */
    private fun showFilteredItems(filterString: String) {
        for (item in itemList) {
            if (!item.isHeader() && !item.isPopular && item.containsFilterString(filterString)) {
                visibleItems.add(item)
            }
        }
    }

    /**
     * Null or empty restores every item and turns headers back on only if they were built. Any
     * other text hides headers, because filtered positions no longer line up with the header
     * indexes.
     */
    fun filterItems(filterString: String?) {
        visibleItems.clear()
        if (filterString.isNullOrEmpty()) {
            visibleItems.addAll(itemList)
            shouldShowHeaders = popularHeaderIndex >= 0
        } else {
            showFilteredItems(filterString)
            shouldShowHeaders = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * 1 means header and 0 means regular row; onCreateViewHolder picks the layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (shouldShowHeaders &&
            (position == popularHeaderIndex || position == allHeaderIndex)
        ) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(visibleItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (viewType == 1) R.layout.make_model_header_item
        else R.layout.make_model_list_item
        val view: View = Objects.requireNonNull(inflater.inflate(layoutId, parent, false))
        return ViewHolder(view)
    }

    /**
     * Scrolls to the first visible row whose name equals initialValue. It does nothing when
     * initialValue is null or no row matches.
     */
    fun setInitialSelectionOnListView(recyclerView: RecyclerView) {
        initialValue?.let {
            for (i in 0 until visibleItems.count()) {
                val item = visibleItems[i]
                if (initialValue == item.name) {
                    recyclerView.scrollToPosition(i)
                    break
                }
            }
        }
    }

    /**
     * Collects within the owner's lifecycle coroutine scope: the last search result in
     * search-filters mode, its facets otherwise. Each emission goes to setFacetsOnItems. Nothing
     * is collected when the owner or the use case is null.
     */
    fun setLifecycleOwner(hostActivity: LifecycleOwner?) {
        hostActivity?.lifecycle?.coroutineScope?.launch {
            if (fromSearchFilters) {
                getLastSearchResultUseCase?.retrieve()
                    ?.collect { facetsSearch ->
                        setFacetsOnItems(facetsSearch)
                    }
            } else {
                getLastSearchResultUseCase?.retrieveFacets()
                    ?.collect { facetsSearch ->
                        setFacetsOnItems(facetsSearch)
                    }
            }
        }
    }

    /**
     * radioButton and checkMark are nullable because findViewById returns null when the inflated
     * layout lacks them, and every use of them is null-safe.
     */
    open inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.make_model_item)
        private val radioButton: RadioButton? = view.findViewById(R.id.selectButton)
        private val checkMark: ImageView? = view.findViewById(R.id.checkMark)
        private var item: Item? = null

        /**
         * Clears the flag on every item in itemList, visible or not, and refreshes each cleared
         * row by its visibleItems position, so one item stays selected.
         */
        private fun selectItem(itemToSelect: Item) {
            for (item in itemList) {
                if (item.isSelected) {
                    item.isSelected = false
                    notifyItemChanged(visibleItems.indexOf(item))
                }
            }
            itemToSelect.isSelected = true
            notifyItemChanged(visibleItems.indexOf(itemToSelect))
        }

        /**
         * Replaces any listener from an earlier binding, since recycled holders are rebound to
         * other items. The row is marked selected before the listener is told.
         */
        private fun setClickListener(item: Item) {
            itemView.setOnClickListener {
                selectItem(item)
                listener.onItemClick(item)
            }
        }

        /**
         * Receives the model half of each selected pair. With initialValue "A": [null] is checked,
         * ["A"] and [] are blank, and ["A","B"] and ["B"] are disabled.
         */
        private fun setDefaultItem(selectedMakeModels: List<String?>) {
            if (selectedMakeModels == listOf(null)) {
                setEnabledChecked()
            } else if (selectedMakeModels.contains(initialValue) &&
                selectedMakeModels.size > 1
            ) {
                setDisabled()
            } else if (!selectedMakeModels.contains(initialValue) &&
                selectedMakeModels.isNotEmpty()
            ) {
                setDisabled()
            } else {
                setBlank()
            }
        }

        private fun setDisabled() {
            checkMark?.visibility = View.INVISIBLE
            textView.setTextColor(itemView.context.getColor(R.color.grey2))
            itemView.isEnabled = false
        }

        /**
         * With selectedMakeModels set, header rows get no click listener and setSelections styles
         * every row. Without it, the radio button is shown and mirrors isSelected on non-header
         * rows.
         */
        open fun bindItem(item: Item) {
            this.item = item
            textView.text = "${item.name}${item.facetText}"
            if (selectedMakeModels != null) {
                if (!item.isHeader()) {
                    setClickListener(item)
                }
                setSelections(
                    item,
                    selectedMakeModels,
                    initialValue,
                )
            } else {
                radioButton?.visibility = View.VISIBLE
                if (!item.isHeader()) {
                    radioButton?.isChecked = item.isSelected
                    setClickListener(item)
                }
            }
        }

        /**
         * Each style method sets visibility, text colour and enabled state together, so a recycled
         * holder carries nothing over from its previous row.
         */
        fun setBlank() {
            checkMark?.visibility = View.INVISIBLE
            textView.setTextColor(itemView.context.getColor(R.color.black))
            itemView.isEnabled = true
        }

        fun setDisabledChecked() {
            checkMark?.visibility = View.VISIBLE
            checkMark?.imageTintList = ColorStateList.valueOf(
                itemView.context.getColor(R.color.grey2),
            )
            textView.setTextColor(itemView.context.getColor(R.color.grey2))
            itemView.isEnabled = false
        }

        fun setEnabledChecked() {
            checkMark?.visibility = View.VISIBLE
            checkMark?.imageTintList = ColorStateList.valueOf(
                itemView.context.getColor(R.color.ALRED1),
            )
            textView.setTextColor(itemView.context.getColor(R.color.black))
            itemView.isEnabled = true
        }

        /**
         * The default entry is handled first. The initialValue row is then checked and enabled,
         * other rows named among the selected models are checked but greyed and disabled, and the
         * rest are blank.
         */
        open fun setSelections(
            item: Item,
            selectedMakeModels: List<Pair<String, String?>>,
            initialValue: String?,
        ) {
            val makeModelName = selectedMakeModels.map { it.second }
            if (item.isDefault) {
                setDefaultItem(makeModelName)
            } else if (item.name == initialValue) {
                setEnabledChecked()
            } else if (makeModelName.contains(item.name)) {
                setDisabledChecked()
            } else {
                setBlank()
            }
        }
    }

    /**
     * Called from a row click after that row has been marked selected, so the item passed there is
     * not null.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Item?)
    }
}
