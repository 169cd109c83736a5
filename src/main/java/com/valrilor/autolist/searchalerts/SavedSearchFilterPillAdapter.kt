/*
 * Shows a fixed list of strings as read-only filter pills in a RecyclerView, one pill per list
 * entry.
 */
package com.valrilor.autolist.searchalerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.databinding.FilterPillLayoutBinding
import com.valrilor.autolist.utils.ViewUtils

class SavedSearchFilterPillAdapter(private val filterPillList: List<String>) :
    RecyclerView.Adapter<SavedSearchFilterPillAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return filterPillList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindData(filterPillList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the pill's root layout parameters from XML are not applied
        // against the RecyclerView.
        val view = FilterPillLayoutBinding.inflate(inflater).root
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindData(text: String) {
            // The binding is rebuilt from itemView on every bind instead of being stored in the
            // holder.
            val binding = FilterPillLayoutBinding.bind(itemView)
            binding.filterParamText.text = text
            // The close button is hidden so the pill only displays text. The 10dp end padding
            // keeps the text clear of the pill's edge now that the button is gone.
            binding.closeButton.visibility = View.GONE
            binding.filterParamText.setPadding(
                0,
                0,
                ViewUtils.dipsToPixels(10f),
                0
            )
        }
    }
}
