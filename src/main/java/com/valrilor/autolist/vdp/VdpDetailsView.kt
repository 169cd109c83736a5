/*
 * Shows a vehicle's detail rows on a vehicle page as a collapsible block: a base set of rows is
 * always shown, and an extra set is toggled by a link. renderVehicleDetailsRows must be called
 * first. It stores the vehicle and the listener, fills in every row's text, then sets row
 * visibility from the detailsExpanded flag, which is kept across renders. A click on the link
 * flips that flag, shows or hides the extra rows, updates the link text, notifies the listener and
 * logs an analytics event.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.VdpDetailsBinding
import com.valrilor.autolist.views.VehicleDetailsRow
import javax.inject.Inject

class VdpDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Injected in init except in the layout editor preview, where it stays uninitialized; it is only
   * read from toggleDetails.
   */
  @Inject lateinit var analytics: Analytics

  /**
   * Kept across calls to renderVehicleDetailsRows, so rendering another vehicle keeps the extra
   * rows open or closed as before.
   */
  private var detailsExpanded: Boolean = false
  /**
   * Set only by renderVehicleDetailsRows, which also attaches the click handler; every private
   * method reads this, so none may run before a render.
   */
  private lateinit var vehicle: Vehicle
  private lateinit var linkInteractionListener: LinkInteractionListener

  @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils

  private lateinit var detailsHeader: View
  private lateinit var detailsExpandLink: TextView

  private lateinit var trimRow: VehicleDetailsRow
  private lateinit var transmissionRow: VehicleDetailsRow
  private lateinit var engineTypeRow: VehicleDetailsRow
  private lateinit var drivelineRow: VehicleDetailsRow
  private lateinit var vinRow: VehicleDetailsRow
  private lateinit var bedRow: VehicleDetailsRow
  private lateinit var cabinRow: VehicleDetailsRow
  private lateinit var rearWheelRow: VehicleDetailsRow
  private lateinit var fuelTypeRow: VehicleDetailsRow
  private lateinit var bodyStyleRow: VehicleDetailsRow
  private lateinit var mileageRow: VehicleDetailsRow
  private lateinit var conditionRow: VehicleDetailsRow
  private lateinit var exteriorColorRow: VehicleDetailsRow
  private lateinit var interiorColorRow: VehicleDetailsRow
  private lateinit var doorCountRow: VehicleDetailsRow
  private lateinit var mpgRow: VehicleDetailsRow
  private lateinit var remoteSkuRow: VehicleDetailsRow

  /**
   * Rows hidden while collapsed. The getter builds a fresh array on each read from the lateinit
   * fields, so it works only after init has bound them. Fuel type is handled separately because
   * its visibility depends on whether the vehicle is a pickup.
   */
  private val extraDetailsRows: Array<VehicleDetailsRow>
    get() =
        arrayOf(
            bodyStyleRow,
            mileageRow,
            conditionRow,
            exteriorColorRow,
            interiorColorRow,
            doorCountRow,
            mpgRow,
            remoteSkuRow)

  init {
    // isInEditMode is true in the layout editor preview, where injection is skipped.
    if (!isInEditMode) {
      AutoList.getApp().component.inject(this)
    }

    // Passing true attaches the inflated layout as children of this view; the lines below cache
    // the row views the other methods use.
    val binding = VdpDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    detailsHeader = binding.vdpDetailsHeader
    detailsExpandLink = binding.vdpDetailsExpand
    trimRow = binding.vdpDetailsTrimRow
    transmissionRow = binding.vdpDetailsTransmissionRow
    engineTypeRow = binding.vdpDetailsEngineTypeRow
    drivelineRow = binding.vdpDetailsDrivelineRow
    vinRow = binding.vdpDetailsVinRow
    bedRow = binding.vdpDetailsBedRow
    cabinRow = binding.vdpDetailsCabinRow
    rearWheelRow = binding.vdpDetailsRearWheelRow
    fuelTypeRow = binding.vdpDetailsFuelTypeRow
    bodyStyleRow = binding.vdpDetailsBodyStyleRow
    mileageRow = binding.vdpDetailsMileageRow
    conditionRow = binding.vdpDetailsConditionRow
    exteriorColorRow = binding.vdpDetailsExteriorColorRow
    interiorColorRow = binding.vdpDetailsInteriorColorRow
    doorCountRow = binding.vdpDetailsDoorCountRow
    mpgRow = binding.vdpDetailsMpgRow
    remoteSkuRow = binding.vdpDetailsRemoteSkuRow
  }

  /**
   * Collapsed state: the extra rows are hidden, and fuel type is also hidden unless the vehicle is
   * a pickup, so a pickup keeps its fuel type row while any other vehicle loses it.
   */
  private fun hideExtraVehicleDetailsRows() {
    for (row in extraDetailsRows) {
      row.hide()
    }

    if (!vehicleDisplayUtils.isPickup(vehicle)) {
      fuelTypeRow.hide()
    }
  }

  private fun populateAdditionalVehicleInfo() {
    // Filling in text does not change visibility; the show and hide methods decide which rows
    // appear.
    bedRow.setText(context.getString(R.string.bed_label), vehicle.bed)
    cabinRow.setText(context.getString(R.string.cabin_label), vehicle.cabin)
    rearWheelRow.setText(context.getString(R.string.rear_wheel_label), vehicle.rearWheel)
    fuelTypeRow.setText(context.getString(R.string.fuel_type_label), vehicle.fuelType)
    bodyStyleRow.setText(
        context.getString(R.string.body_style_label), vehicleDisplayUtils.bodyStyleString(vehicle))
    exteriorColorRow.setText(context.getString(R.string.color_exterior_label), vehicle.exteriorColor)
    interiorColorRow.setText(context.getString(R.string.color_interior_label), vehicle.interiorColor)
    mpgRow.setText(context.getString(R.string.mpg_label), vehicle.mpg)
    remoteSkuRow.setText(context.getString(R.string.remote_sku_label), vehicle.remoteSku)
    // When doorCount is null, this row's text is not set here.
    if (vehicle.doorCount != null) {
      doorCountRow.setText(context.getString(R.string.door_count_label), vehicle.doorCount.toString())
    }
  }

  private fun populateBaseVehicleDetailsInfo() {
    trimRow.setText(context.getString(R.string.trim_label), vehicle.trim)
    transmissionRow.setText(context.getString(R.string.transmission_label), vehicle.transmission)
    engineTypeRow.setText(context.getString(R.string.engine_type_label), vehicle.engineType)
    drivelineRow.setText(context.getString(R.string.driveline_label), vehicle.driveline)
    // Copied to a local so the null check smart-casts; a null mileage leaves the row's text as it
    // was.
    val mileage = vehicle.mileage
    if (mileage != null) {
      val mileageInt = mileage.toInt()
      mileageRow.setText(
          context.getString(R.string.mileage_label), vehicleDisplayUtils.formatIntMileage(mileageInt, true))
    }
    conditionRow.setText(context.getString(R.string.condition_label), vehicle.condition)
    vinRow.setText(context.getString(R.string.vin_label), vehicle.vin)
  }

  private fun showExtraVehicleDetailsRows() {
    for (row in extraDetailsRows) {
      row.show()
    }

    // Expanded state shows fuel type for every vehicle, not only pickups.
    fuelTypeRow.show()
  }

  /**
   * The base rows are shown whether or not the block is expanded; fuel type is shown here only for
   * pickups, so a pickup shows it even when collapsed.
   */
  private fun showInitialVehicleDetailsRows() {
    val rows =
        arrayOf(
            trimRow, transmissionRow, engineTypeRow, drivelineRow, vinRow, bedRow, cabinRow, rearWheelRow)

    for (row in rows) {
      row.show()
    }

    if (vehicleDisplayUtils.isPickup(vehicle)) {
      fuelTypeRow.show()
    } else {
      fuelTypeRow.hide()
    }
  }

  /**
   * Flips detailsExpanded, then updates the rows and the link text. The listener gets the link on
   * collapse, and the header plus the link on expand. Each direction logs a
   * "vdp_interaction"/"details" event tagged "collapse" or "expand".
   */
  private fun toggleDetails() {
    if (detailsExpanded) {
      detailsExpanded = false
      detailsExpandLink.text = context.getString(R.string.vdp_details_expand_text_closed)
      hideExtraVehicleDetailsRows()
      linkInteractionListener.onCollapse(detailsExpandLink)
      analytics.trackEvent("vdp_interaction", "details", "collapse", null)
    } else {
      detailsExpanded = true
      detailsExpandLink.text = context.getString(R.string.vdp_details_expand_text_opened)
      showExtraVehicleDetailsRows()
      linkInteractionListener.onExpand(detailsHeader, detailsExpandLink)
      analytics.trackEvent("vdp_interaction", "details", "expand", null)
    }
  }

  fun renderVehicleDetailsRows(vehicle: Vehicle, linkInteractionListener: LinkInteractionListener) {
    this.vehicle = vehicle
    this.linkInteractionListener = linkInteractionListener

    // Setting it again replaces the previous handler, so repeated renders do not stack click
    // handlers.
    detailsExpandLink.setOnClickListener { toggleDetails() }

    populateBaseVehicleDetailsInfo()
    populateAdditionalVehicleInfo()
    // Runs before the expansion branch below, which has the final say over fuel type visibility
    // once the extra rows are shown or hidden.
    showInitialVehicleDetailsRows()

    // Reapplies the stored state without toggling, so no listener callback or analytics event
    // fires on render.
    if (detailsExpanded) {
      showExtraVehicleDetailsRows()
      detailsExpandLink.text = context.getString(R.string.vdp_details_expand_text_opened)
    } else {
      hideExtraVehicleDetailsRows()
      detailsExpandLink.text = context.getString(R.string.vdp_details_expand_text_closed)
    }
  }
}
