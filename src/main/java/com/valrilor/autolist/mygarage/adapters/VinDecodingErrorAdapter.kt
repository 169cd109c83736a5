/*
 * Lists the vehicles a VIN could decode to and lets the user pick one at a time, highlighting the
 * choice and passing it to an optional VehicleInteractionListener. Each DecodedVinCandidate is
 * wrapped in a SelectableCandidate that holds its selection flag, and only this adapter changes
 * those flags. Binding draws the vehicle text and the selected or unselected background. A tap on
 * a row runs selectCandidate, which updates the flags, redraws only the rows that changed and then
 * notifies the listener.
 */
package com.valrilor.autolist.mygarage.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.DecodedVinCandidateListItemBinding
import com.valrilor.autolist.mygarage.DecodedVinCandidate
import com.valrilor.autolist.utils.GlideImageLoader
import javax.inject.Inject

class VinDecodingErrorAdapter(
    private val vehicleInteractionListener: VehicleInteractionListener?,
    candidateList: List<DecodedVinCandidate>
) : RecyclerView.Adapter<VinDecodingErrorAdapter.VehicleManagerViewHolder>() {

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    init {
        AutoList.getApp().component.inject(this)
    }

    /**
     * A lone candidate starts selected, so the user sees it chosen without tapping; with two or
     * more candidates, none is selected until a tap. For example, one candidate gives [true], and
     * three give [false, false, false].
     */
    private val selectableCandidateList = candidateList.map {
        SelectableCandidate(it, candidateList.count() == 1)
    }

    override fun getItemCount(): Int =
        selectableCandidateList.count()

    override fun onBindViewHolder(holder: VehicleManagerViewHolder, position: Int) {
        val candidate = selectableCandidateList[position]
        holder.bindVehicle(candidate.candidate)
        holder.bindSelection(candidate.isSelected)
        // The click listener is set again on every bind, so it carries the position this row was
        // bound at.
        holder.itemView.setOnClickListener {
            selectCandidate(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleManagerViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.decoded_vin_candidate_list_item, parent, false)
        return VehicleManagerViewHolder(listItem, glideImageLoader)
    }

    /**
     * Keeps at most one flag true: it clears the old selection, sets the tapped row, and redraws
     * only the rows whose flag changed. Tapping the row that is already selected changes no flags,
     * but it still calls the listener with that candidate; a null listener makes the call do
     * nothing.
     */
    private fun selectCandidate(position: Int) {
        selectableCandidateList.forEachIndexed { index, candidate ->
            when {
                candidate.isSelected && index != position -> {
                    candidate.isSelected = false
                    notifyItemChanged(index)
                }
                index == position && !candidate.isSelected -> {
                    candidate.isSelected = true
                    notifyItemChanged(index)
                }
            }
        }
        vehicleInteractionListener?.onSelectVehicle(selectableCandidateList[position].candidate)
    }

    inner class VehicleManagerViewHolder(itemView: View, private val imageLoader: GlideImageLoader) : RecyclerView.ViewHolder(itemView) {

        /**
         * Selected rows get the black hollow background, and all others get the white light one.
         */
        fun bindSelection(isSelected: Boolean) {
            DecodedVinCandidateListItemBinding.bind(itemView)
            val selectedStateDrawable =
                if (isSelected) R.drawable.button_black_hollow
                else R.drawable.button_white_light
            itemView.setBackgroundResource(selectedStateDrawable)
        }

        fun bindVehicle(candidate: DecodedVinCandidate) {
            val binding = DecodedVinCandidateListItemBinding.bind(itemView)
            binding.yearMakeModelText.text =
                listOf(candidate.year.toString(), candidate.make, candidate.model)
                    .joinToString(" ")
            binding.trimText.text = candidate.trim.orEmpty()
        }
    }

    interface VehicleInteractionListener {
        fun onSelectVehicle(vehicle: DecodedVinCandidate)
    }

    /**
     * The flag is mutable so selectCandidate can flip it in place without rebuilding the list.
     */
    class SelectableCandidate(
        val candidate: DecodedVinCandidate,
        var isSelected: Boolean
    )
}
