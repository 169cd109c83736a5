/*
 * Shows search filter pills in a RecyclerView, with a null entry standing for the plus button.
 * getItemViewType picks a view type per entry, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either binds a pill through updateForPill or wires the plus button. Taps go
 * to the listener with the position captured at bind time. When showSearchEnhancement is on,
 * location pills get their own layout, and a radius pill without text becomes a fixed nationwide
 * pill with no close button. setFilterPillList swaps the whole list and redraws everything.
 */
package com.valrilor.autolist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.FilterPillLayoutBinding
import com.valrilor.autolist.databinding.FilterPillLocationLayoutBinding
import com.valrilor.autolist.databinding.FilterPlusLayoutBinding
import com.valrilor.autolist.utils.filters.FilterPillData.FilterPillInfo

class FilterBarAdapter(
    private val filterPillInteractionListener: FilterPillInteractionListener,
    private val showSearchEnhancement: Boolean,
) : RecyclerView.Adapter<FilterBarAdapter.FilterItemViewHolder>() {

    /**
     * Null entries render the plus layout instead of a pill.
     */
    private var filterPillList: List<FilterPillInfo?> = listOf()

    class FilterItemViewHolder(
        private val view: View,
        private val pillInteractionListener: FilterPillInteractionListener,
        private val showSearchEnhancement: Boolean,
    ) : RecyclerView.ViewHolder(view) {

        // The close button is made visible explicitly because a recycled view may have been a
        // static radius pill, which hides it.
        private fun bindFilterPill(pillInfo: FilterPillInfo, position: Int) {
            val filterPillLayoutBinding = FilterPillLayoutBinding.bind(this.itemView)
            filterPillLayoutBinding.filterParamText.setText(pillInfo.pillText)
            filterPillLayoutBinding.filterParamText.setOnClickListener {
                // The position is fixed when bound; it stays correct because every list change
                // goes through notifyDataSetChanged, which rebinds all rows.
                pillInteractionListener.onTextTap(position)
            }

            filterPillLayoutBinding.closeButton.setVisibility(View.VISIBLE)
            filterPillLayoutBinding.closeButton.setOnClickListener {
                pillInteractionListener.onCloseButtonTap(position)
            }
        }

        private fun bindStaticLocationPill(pillInfo: FilterPillInfo, position: Int) {
            // A location pill without text shows the set_a_location prompt instead.
            val labelText = pillInfo.pillText ?: view.context.getString(R.string.set_a_location)
            val filterPillLocationLayoutBinding = FilterPillLocationLayoutBinding.bind(this.view)
            filterPillLocationLayoutBinding.filterParamText.setText(labelText)
            filterPillLocationLayoutBinding.filterParamText.setOnClickListener {
                pillInteractionListener.onTextTap(position)
            }
        }

        // Reached only with showSearchEnhancement on and no radius text; the label formats
        // filter_pill_radius with the nationwide string.
        private fun bindStaticRadiusPill(position: Int) {
            val filterPillLayoutBinding = FilterPillLayoutBinding.bind(this.view)
            filterPillLayoutBinding.filterParamText.setText(
                view.context.getString(
                    R.string.filter_pill_radius, view.context.getString(R.string.nationwide)
                )
            )
            filterPillLayoutBinding.filterParamText.setOnClickListener {
                pillInteractionListener.onTextTap(position)
            }
            filterPillLayoutBinding.closeButton.setVisibility(View.GONE)
        }

        fun createPlusClickListener() {
            val binding = FilterPlusLayoutBinding.bind(this.itemView)
            binding.filterPlus.setOnClickListener {
                pillInteractionListener.onPlusButtonTap()
            }
        }

        // The location check must come first and must match getItemViewType, because
        // bindStaticLocationPill binds the location layout that only LOCATION_PILL_VIEW_TYPE
        // inflates.
        fun updateForPill(position: Int, pillInfo: FilterPillInfo) {
            when {
                showSearchEnhancement && pillInfo.param == SearchParams.LOCATION -> {
                    bindStaticLocationPill(pillInfo, position)
                }
                // A radius pill that has text falls through to the ordinary pill with a close
                // button.
                showSearchEnhancement && pillInfo.param == SearchParams.RADIUS && pillInfo.pillText == null -> bindStaticRadiusPill(
                    position
                )
                else -> bindFilterPill(pillInfo, position)
            }
        }
    }

    override fun getItemCount() = filterPillList.size

    /**
     * Radius pills, static or not, get FILTER_PILL_VIEW_TYPE, so bindStaticRadiusPill works on
     * filter_pill_layout.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            filterPillList[position] == null -> return DEFAULT_VIEW_TYPE
            showSearchEnhancement && filterPillList[position]?.param == SearchParams.LOCATION -> return LOCATION_PILL_VIEW_TYPE
            else -> return FILTER_PILL_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        if (filterPillList[position] != null) {
            filterPillList[position]?.let { holder.updateForPill(position, it) }
        } else {
            holder.createPlusClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val layout: Int = when (viewType) {
            DEFAULT_VIEW_TYPE -> R.layout.filter_plus_layout
            LOCATION_PILL_VIEW_TYPE -> R.layout.filter_pill_location_layout
            else -> R.layout.filter_pill_layout
        }

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return FilterItemViewHolder(view, filterPillInteractionListener, showSearchEnhancement)
    }

    /**
     * The list reference is kept, not copied, and notifyDataSetChanged redraws every row without
     * diffing.
     */
    fun setFilterPillList(newPillList: List<FilterPillInfo?>) {
        filterPillList = newPillList
        notifyDataSetChanged()
    }

    interface FilterPillInteractionListener {
        fun onCloseButtonTap(position: Int)
        fun onTextTap(position: Int)
        fun onPlusButtonTap()
    }

    companion object {
        private const val DEFAULT_VIEW_TYPE = 0
        private const val FILTER_PILL_VIEW_TYPE = 1
        private const val LOCATION_PILL_VIEW_TYPE = 2
    }
}
