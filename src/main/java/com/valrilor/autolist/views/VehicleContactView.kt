package com.valrilor.autolist.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.VehicleContactViewBinding
import com.valrilor.autolist.utils.AnimationUtils
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

/**
 * Vehicle contact links view for the VDP. Displays an email link, a click off link, and a
 * call link.
 */
class VehicleContactView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    @Inject
    lateinit var animationUtils: AnimationUtils

    /**
     * Listener for click events on the vehicle contact view.
     */
    var listener: VehicleContactListener? = null

    private val emailLink: View
    private val callLink: View
    private val clickOffLink: View

    private var shouldHideClickOffLink: Boolean = false

    /** Initialize the component. */
    init {
        // The layout preview skips injection, so animationUtils stays uninitialized there and
        // setVehicle would throw.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        orientation = HORIZONTAL
        // Passing this as root attaches the inflated links directly to this horizontal layout.
        val binding = VehicleContactViewBinding.inflate(LayoutInflater.from(context), this)

        emailLink = binding.vehicleEmailLink
        callLink = binding.vehicleCallLink
        clickOffLink = binding.vehicleClickOffLink

        // Index 0 of the styleable is read as the hide flag. The TypedArray must be recycled after
        // reading.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.VehicleContactView, 0, 0)
        shouldHideClickOffLink = attributes.getBoolean(0, false)
        attributes.recycle()

        // The listener is read at click time, so it may be assigned after construction. Clicks do
        // nothing while it is null.
        emailLink.setOnClickListener { listener?.onVehicleEmail() }
        callLink.setOnClickListener { listener?.onVehicleCall() }
        clickOffLink.setOnClickListener { listener?.onVehicleClickOff() }
    }

    /** Show or hide the call link since only some vehicles have numbers. */
    private fun toggleCallLinkDisplay(vehicle: Vehicle) {
        if (vehicle.phone != null) {
            animationUtils.fadeViewIn(callLink)
        } else {
            callLink.visibility = GONE
        }
    }

    private fun toggleClickoffLinkDisplay(vehicle: Vehicle) {
        // The XML flag hides the link even when the vehicle allows it.
        if (shouldHideClickOffLink || !vehicle.shouldShowClickoffLink) {
            clickOffLink.visibility = GONE
        } else {
            animationUtils.fadeViewIn(clickOffLink)
        }
    }

    /** Show or hide the email link since only some vehicles can receive leads. */
    private fun toggleEmailLinksDisplay(vehicle: Vehicle, hasVinBeenSubmitted: Boolean) {
        // This throws if the layout's email link is ever not a MaterialButton.
        val emailLink = emailLink as MaterialButton
        emailLink.visibility =
            if (vehicle.acceptsLeads) {
                val activeColor =
                    if (hasVinBeenSubmitted) {
                        ContextCompat.getColor(emailLink.context, R.color.grey2)
                    } else {
                        ContextCompat.getColor(emailLink.context, R.color.ALRED1)
                    }
                emailLink.iconTint = ColorStateList.valueOf(activeColor)
                emailLink.setTextColor(activeColor)
                VISIBLE
            } else {
                GONE
            }
    }

    /** Show or hide links depending on the type of vehicle in the detail view. */
    fun setVehicle(
        vehicle: Vehicle,
        hasVinBeenSubmitted: Boolean,
    ) {
        // Each toggle sets only its own link, so their order does not matter.
        toggleEmailLinksDisplay(vehicle, hasVinBeenSubmitted)
        toggleClickoffLinkDisplay(vehicle)
        toggleCallLinkDisplay(vehicle)
    }

    interface VehicleContactListener {
        fun onVehicleEmail()

        fun onVehicleClickOff()

        fun onVehicleCall()
    }
}
