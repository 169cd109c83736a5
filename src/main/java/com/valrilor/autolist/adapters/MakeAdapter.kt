/*
 * Make-level variant of MakeModelAdapter: it passes an empty list and the make names to the base,
 * tags facets with the MAKES key, shows a brand logo beside each row and picks each row's check
 * state from the selected (make, model) pairs. A make selected with a model is shown as enabled
 * and checked; a make selected without a model is shown as disabled and checked unless it is the
 * initial value.
 */
package com.valrilor.autolist.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.utils.SearchUtils

class MakeAdapter(
    context: Context,
    makeNames: ArrayList<String>,
    defaultEntryText: String,
    initialValue: String?,
    listener: MakeModelAdapter.OnItemClickListener,
    hideAllMakesModels: Boolean,
    getLastSearchResultUseCase: GetLastSearchResultUseCase? = null,
    fromSearchFilters: Boolean = false,
    multiMakeModelSelectionList: List<Pair<String, String?>>? = null
) : MakeModelAdapter(
    context,
    ArrayList(),
    makeNames,
    defaultEntryText,
    initialValue,
    listener,
    hideAllMakesModels,
    getLastSearchResultUseCase,
    fromSearchFilters,
    multiMakeModelSelectionList
) {

    override var facetsKey: String = SearchParams.MAKES.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : MakeModelAdapter.ViewHolder {
        val view = inflater.inflate(R.layout.make_model_list_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : MakeModelAdapter.ViewHolder(view) {
        override fun bindItem(item: MakeModelAdapter.Item) {
            super.bindItem(item)

            // The default entry gets the generic logo; other rows look up a logo by make name
            // through SearchUtils.
            val drawable = if (item.isDefault) {
                R.drawable.brand_logo_default
            } else {
                SearchUtils.getDialogBrandLogoResId(item.name)
            }
            // Only the start drawable is set; the zeros clear the other three sides.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        }

        override fun setSelections(
            item: MakeModelAdapter.Item,
            selectedMakeModels: List<Pair<String, String?>>,
            initialValue: String?
        ) {
            val makesModelsEnabled = selectedMakeModels.filter {
                it.first != null && it.second != null
            }.map { it.first }
            val makesDisabled = selectedMakeModels.filter {
                it.first != null && it.second == null
            }.map { it.first }

            when {
                item.isDefault -> setBlank()
                makesModelsEnabled.contains(item.name) -> setEnabledChecked()
                item.name == initialValue && makesDisabled.contains(item.name) ->
                    setEnabledChecked()
                makesDisabled.contains(item.name) -> setDisabledChecked()
                else -> setBlank()
            }
        }
    }
}
