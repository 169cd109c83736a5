/*
 * Looks up the label and value text views of a search criteria row once, when the holder is built,
 * so binding a row only sets their text.
 */
package com.valrilor.autolist.fragments.dialogs.searchResults

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.databinding.SearchCriteriaRowBinding

class SearchCriteriaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val labelView: TextView
    val valueView: TextView

    init {
        // The view passed in is the root the adapter inflated from the same row binding, so bind
        // finds both child views.
        val binding: SearchCriteriaRowBinding = SearchCriteriaRowBinding.bind(itemView)
        labelView = binding.label
        valueView = binding.value
    }
}
