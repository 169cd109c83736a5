/*
 * Lays out a card that compares two vehicles: a header, a fixed stack of comparison rows and one
 * request-info button per vehicle. setup drives the whole card in order: the header, then a
 * rebuild of the rows, then the buttons. updateRequestInfoButtons can also be called on its own to
 * refresh only the buttons, for example with a new submittedVins set. User actions go to the
 * CompareVehicleInteractionListener, with fee taps coming through the price row and lead requests
 * carrying the vehicle's position, 1 or 2.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet.CompareVehicleInteractionListener
import com.valrilor.autolist.databinding.ViewVehicleComparisonCardBinding
import com.google.android.material.R as CR
import com.google.android.material.card.MaterialCardView

class VehicleComparisonCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = CR.attr.materialCardViewStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout with this card as parent, so its views are attached to the card when it
     * is constructed.
     */
    private val binding: ViewVehicleComparisonCardBinding =
        ViewVehicleComparisonCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each row gets the full vehicle list before it is added. Rows appear in the container in the
     * order they are added.
     */
    private fun addComparisonRow(valuesView: VehicleComparisonRowView, vehicles: List<Vehicle>) {
        valuesView.setup(vehicles = vehicles)
        binding.contentContainer.addView(valuesView)
    }

    private fun setupComparisonRows(
        vehicles: List<Vehicle>,
        interactionListener: CompareVehicleInteractionListener,
    ) {
        // Clears rows from an earlier setup, so calling setup again does not stack duplicate rows.
        binding.contentContainer.removeAllViews()
        // The order of these calls is the order on the card: price, mileage, four text properties,
        // key features, then history.
        addComparisonRow(
            valuesView = PriceComparisonRowView(context).apply {
                // Forwards fee-note taps from the price row to the listener.
                onFeeButtonClick = { interactionListener.onFeeButtonClick(it) }
            },
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = MileageComparisonRowView(context),
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = SimpleTextComparisonRowView(
                context = context,
                sectionLabelResId = R.string.fuel_type_label,
                vehicleProperty = Vehicle::fuelType,
            ),
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = SimpleTextComparisonRowView(
                context = context,
                sectionLabelResId = R.string.driveline_label,
                vehicleProperty = Vehicle::driveline,
            ),
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = SimpleTextComparisonRowView(
                context = context,
                sectionLabelResId = R.string.mpg_label,
                vehicleProperty = Vehicle::mpg,
            ),
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = SimpleTextComparisonRowView(
                context = context,
                sectionLabelResId = R.string.transmission_label,
                vehicleProperty = Vehicle::transmission,
            ),
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = KeyFeaturesComparisonRowView(context),
            vehicles = vehicles,
        )
        addComparisonRow(
            valuesView = VehicleHistoryComparisonRowView(context),
            vehicles = vehicles,
        )
    }

    private fun setupRequestInfoButton(
        button: TextView,
        vin: String?,
        submittedVins: Set<String>,
        onLeadClick: () -> Unit,
    ) {
        // A null VIN is never in the set, so that vehicle always gets an enabled button.
        val isSubmitted = vin in submittedVins

        button.isEnabled = !isSubmitted

        if (isSubmitted) {
            button.text = context.getString(R.string.request_sent)
            button.alpha = 0.5f // Disabled alpha
        } else {
            button.text = context.getString(R.string.lead_cta_request_info)
            button.alpha = 1.0f // Enabled alpha
        }

        // The listener is set in both states. The isEnabled check at tap time keeps a sent button
        // from firing another lead call.
        button.setOnClickListener {
            if (button.isEnabled) {
                onLeadClick()
            }
        }
    }

    /**
     * vehicles must hold at least two entries, because the request-info buttons read indexes 0 and
     * 1.
     */
    fun setup(
        vehicles: List<Vehicle>,
        interactionListener: CompareVehicleInteractionListener,
        submittedVins: Set<String>,
    ) {
        binding.headerView.setup(
            vehicles = vehicles,
            interactionListener = interactionListener,
        )

        setupComparisonRows(
            vehicles = vehicles,
            interactionListener = interactionListener,
        )

        updateRequestInfoButtons(
            vehicles = vehicles,
            interactionListener = interactionListener,
            submittedVins = submittedVins,
        )
    }

    fun updateRequestInfoButtons(
        vehicles: List<Vehicle>,
        interactionListener: CompareVehicleInteractionListener,
        submittedVins: Set<String>,
    ) {
        // Only the first two vehicles get buttons, and a shorter list throws
        // IndexOutOfBoundsException here. Positions 1 and 2 are passed with each lead click.
        val firstVehicle = vehicles[0]
        val secondVehicle = vehicles[1]

        setupRequestInfoButton(
            button = binding.vehicle1RequestInfoButton,
            vin = firstVehicle.vin,
            submittedVins = submittedVins,
            onLeadClick = { interactionListener.onLeadClick(firstVehicle, 1) },
        )
        setupRequestInfoButton(
            button = binding.vehicle2RequestInfoButton,
            vin = secondVehicle.vin,
            submittedVins = submittedVins,
            onLeadClick = { interactionListener.onLeadClick(secondVehicle, 2) },
        )
    }
}
