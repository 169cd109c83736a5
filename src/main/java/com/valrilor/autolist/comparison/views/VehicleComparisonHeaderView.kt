/*
 * Fills a two-column header that compares the first two vehicles of a list. For each vehicle it
 * loads the primary photo through the injected image loader, sets the year-make-model text, shows
 * or hides the trim, formats the body style, and wires a details button to the listener.
 * Dependencies are injected in init, so setup can be called any time after construction.
 */
package com.valrilor.autolist.comparison.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.comparison.VehicleComparisonBottomSheet
import com.valrilor.autolist.databinding.ViewVehicleComparisonHeaderBinding
import com.valrilor.autolist.utils.GlideImageLoader
import java.util.Locale
import javax.inject.Inject
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
class VehicleComparisonHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVehicleComparisonHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    init {
        // Injection must run before setup reads vehicleDisplayUtils or glideImageLoader, because
        // reading an unset lateinit property throws.
        AutoList.getApp().component.inject(this)
        orientation = VERTICAL
    }



    fun setup(
        vehicles: List<Vehicle>,
        interactionListener: VehicleComparisonBottomSheet.CompareVehicleInteractionListener
    ) {
        // The list needs at least two entries: any after the second are ignored, and a shorter
        // list throws IndexOutOfBoundsException here.
        val vehicle1 = vehicles[0]
        val vehicle2 = vehicles[1]

        // Image request options shared by both vehicle images.
        val imageOptions = RequestOptions()
            .placeholder(R.drawable.vehicle_placeholder_image)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop()
            .error(R.drawable.vehicle_placeholder_image)

        with(binding) {
            // With a null photo URL no load is requested, so the image view keeps whatever it
            // already showed.
            vehicle1.primaryPhotoUrl?.let {
                glideImageLoader.loadIntoImageView(
                    context,
                    it,
                    vehicle1Image,
                    imageOptions
                )
            }
            vehicle1YearMakeModel.text = vehicleDisplayUtils.yearMakeModelString(vehicle1)

            setFormattedTrim(vehicle1Trim, vehicle1.trim)

            vehicle1BodyStyle.text = getFormattedBodyStyleText(vehicle1)

            vehicle1ViewDetails.setOnClickListener {
                // The second argument is the vehicle's column, 1 here and 2 for the second
                // vehicle.
                interactionListener.onDetailsClick(vehicle1, 1)
            }
        }

        with(binding) {
            vehicle2.primaryPhotoUrl?.let {
                glideImageLoader.loadIntoImageView(
                    context,
                    it,
                    vehicle2Image,
                    imageOptions
                )
            }
            vehicle2YearMakeModel.text = vehicleDisplayUtils.yearMakeModelString(vehicle2)

            setFormattedTrim(vehicle2Trim, vehicle2.trim)

            vehicle2BodyStyle.text = getFormattedBodyStyleText(vehicle2)

            vehicle2ViewDetails.setOnClickListener {
                interactionListener.onDetailsClick(vehicle2, 2)
            }
        }
    }

    // Helper to format and display trim.
    private fun setFormattedTrim(view: android.widget.TextView, trim: String?) {
        // Trims whitespace and uppercases only the first character, so " le " becomes "Le". A null
        // or blank trim sets GONE, so the view takes no space.
        val formattedTrim = trim
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.replaceFirstChar { it.uppercaseChar() }

        if (formattedTrim != null) {
            view.text = formattedTrim
            view.visibility = VISIBLE
        } else {
            view.visibility = GONE
        }
    }

    // Returns the formatted body style text.
    private fun getFormattedBodyStyleText(vehicle: Vehicle): CharSequence {
        // Only "suv" and "passenger_cargo_van" get fixed labels. Other values just have their
        // first character uppercased, so "sedan" becomes "Sedan" and "pickup_truck" becomes
        // "Pickup_truck". A null body style yields an empty string.
        return when (vehicle.bodyStyle) {
            "suv" -> "SUV"
            "passenger_cargo_van" -> "Passenger/Cargo Van"
            else -> vehicle.bodyStyle?.replaceFirstChar { it.uppercase(Locale.ROOT) } ?: ""
        }
    }
}
