/*
 * Shows the user's vehicles as a single-choice list in which each row has a title, an estimated
 * trade-in value and a radio button. setUserVehicleList fills the backing list and flags the
 * preselected vehicle, and onCreateViewHolder and onBindViewHolder turn those entries into rows. A
 * tap on a row or on its radio button goes through selectItem. selectItem first asks the listener
 * to clear the other rows, then checks the tapped button, waits briefly and reports the chosen
 * vehicle. The image loader is injected from the app component in init, before any holder is
 * created.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ClaimedVehicleListItemBinding
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.currency.CurrencyUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is handed to every view holder and runs the selection coroutine; it defaults to
 * Dispatchers.Main because that coroutine changes views.
 */
class ClaimedVehiclesAdapter(
    private val vehicleInteractionListener: VehicleInteractionListener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : RecyclerView.Adapter<ClaimedVehiclesAdapter.VehicleManagerViewHolder>() {

    /**
     * Pairs a vehicle with its initial checked state; isSelected is only set when the list is
     * loaded in setUserVehicleList.
     */
    class SelectableVehicle(
        val vehicle: UserVehicle,
        var isSelected: Boolean,
    )

    /**
     * Filled by the injection in init; reading it before then throws because it is lateinit.
     */
    lateinit var glideImageLoader: GlideImageLoader
    private val userVehicleList: MutableList<SelectableVehicle> = ArrayList()

    init {
        AutoList.getApp().getComponent().inject(this)
    }

    override fun getItemCount(): Int {
        return userVehicleList.size
    }

    /**
     * onSelectVehicle is called before the tapped button is checked so the host can clear other
     * rows; onVehicleSelected follows about 100 ms later with the chosen vehicle.
     */
    interface VehicleInteractionListener {

        fun onSelectVehicle()

        fun onVehicleSelected(vehicle: UserVehicle)
    }

    override fun onBindViewHolder(
        holder: VehicleManagerViewHolder,
        position: Int,
    ) {
        holder.bindVehicle(userVehicleList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VehicleManagerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.claimed_vehicle_list_item, parent, false)
        return VehicleManagerViewHolder(
            view,
            glideImageLoader,
            dispatcher,
            vehicleInteractionListener,
        )
    }

    class VehicleManagerViewHolder(
        itemView: View,
        private val imageLoader: GlideImageLoader,
        private val dispatcher: CoroutineDispatcher,
        private val vehicleInteractionListener: VehicleInteractionListener,
    ) : RecyclerView.ViewHolder(itemView) {

        private fun displayVehicleDetails(
            binding: ClaimedVehicleListItemBinding,
            vehicle: UserVehicle,
        ) {
            // Joins year, make, model and trim with single spaces into one title line.
            binding.yearMakeModelText.text = arrayOf(
                vehicle.year.toString(),
                vehicle.make,
                vehicle.model,
                vehicle.trim,
            ).joinToString(" ")
            binding.estValue.text = CurrencyUtils.formatInt(vehicle.currentTradeInValue)
        }

        fun bindVehicle(userVehicle: SelectableVehicle) {
            val vehicle = userVehicle.vehicle
            val binding = ClaimedVehicleListItemBinding.bind(itemView)
            binding.yearMakeModelText.text = arrayOf(
                vehicle.toString(),
                vehicle,
                vehicle.model,
                vehicle.trim,
            ).joinToString(" ")
            binding.estValue.text = CurrencyUtils.formatInt(vehicle.currentTradeInValue)

            itemView.setOnClickListener {
                selectItem(vehicle, binding.selectButton)
            }

            // Restores the checked state from the list entry on every bind, since a holder is
            // reused for other positions.
            binding.selectButton.apply {
                isChecked = userVehicle.isSelected
                setOnClickListener {
                    selectItem(vehicle, binding.selectButton)
                }
            }
            displayVehicleDetails(binding, vehicle)
        }

        /**
         * Each tap launches a new coroutine on the holder's dispatcher. Order matters: the
         * listener unchecks the visible buttons first, this one included, so checking afterwards
         * leaves only the tapped button on. The 100 ms delay lets that check show before the
         * listener is told the choice.
         */
        private fun selectItem(userVehicle: UserVehicle, radioButton: RadioButton) =
            CoroutineScope(dispatcher).launch {
                vehicleInteractionListener.onSelectVehicle()
                radioButton.isChecked = true
                delay(100)
                vehicleInteractionListener.onVehicleSelected(userVehicle)
            }

        /**
         * Clears only the view; the SelectableVehicle flag behind this row keeps its value.
         */
        fun unCheckRadioButton() {
            ClaimedVehicleListItemBinding.bind(itemView).selectButton.isChecked = false
        }
    }

    /**
     * Replaces the whole list and redraws every row. A vehicle is marked when its id equals
     * selectedVehicleId: ids 3 and 7 with 7 selected give false, true, while a null id leaves
     * every row unmarked.
     */
    fun setUserVehicleList(vehicles: List<UserVehicle>, selectedVehicleId: Int?) {
        this.userVehicleList.clear()
        val selectableVehicleList = vehicles.map { vehicle ->
            val isSelected = if (selectedVehicleId != null) selectedVehicleId == vehicle.id else false
            SelectableVehicle(vehicle, isSelected)
        }
        this.userVehicleList.addAll(selectableVehicleList)
        notifyDataSetChanged()
    }
}
