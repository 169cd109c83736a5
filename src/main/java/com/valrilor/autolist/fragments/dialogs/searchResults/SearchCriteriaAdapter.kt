/*
 * Shows a list of search criteria rows, each with a label and a value. The list comes from
 * setSearchCriteria, which only replaces the reference, so the caller must call
 * notifyDataSetChanged for the change to appear.
 */
package com.valrilor.autolist.fragments.dialogs.searchResults

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.databinding.SearchCriteriaRowBinding

class SearchCriteriaAdapter : RecyclerView.Adapter<SearchCriteriaViewHolder>() {

    private var searchCriteria: List<SearchResultsDialogViewModel.SearchCriterion> = emptyList()

    /**
     * Keeps the caller's list as is and does not notify observers, so rows stay stale until
     * notifyDataSetChanged is called.
     */
    fun setSearchCriteria(searchCriteria: List<SearchResultsDialogViewModel.SearchCriterion>) {
        this.searchCriteria = searchCriteria
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCriteriaViewHolder {
        val binding = SearchCriteriaRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchCriteriaViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: SearchCriteriaViewHolder, position: Int) {
        // If the position is past the end of the list, the row is left showing whatever it was
        // last bound with.
        searchCriteria.getOrNull(position)?.let {
            holder.labelView.setText(it.label)
            holder.valueView.text = it.value
        }
    }

    override fun getItemCount(): Int {
        return searchCriteria.count()
    }
}
