/*
 * Shows a vehicle's name, trim and mileage, location, price, fee label, monthly payment estimate
 * and deal rating inside a ConstraintLayout. The init block injects its dependencies, inflates the
 * layout and wires the click listeners. After that, callers use renderBasicVehicleInfo to fill
 * every field. They can also call updateMonthlyPayments alone to refresh only the payment line.
 * The payment text and its animation share monthlyPaymentCalculator.settingsChanged: while it is
 * true, each text change plays the scale animation, and the end of the animation clears the flag.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.FeeDisclosure
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.BasicVehicleInfoRefreshedBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils

import javax.inject.Inject

class BasicInfoRefreshedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lateinit fields are filled only by the inject call in init, and reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var monthlyPaymentCalculator: MonthlyPaymentCalculator

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var storage: LocalStorage

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    /**
     * Clicks are forwarded here, and with no listener set they do nothing.
     */
    var vehicleListingInfoListener: VehicleListingInfoListener? = null

    private var yearMakeModelView: TextView
    private var trimMileageView: TextView
    private var newCarBadge: TextView
    private var locationView: TextView
    private var priceView: TextView
    private var feeButton: TextView
    private var monthlyPaymentView: TextView
    private var marketValueView: TextView
    private var monthlyPaymentClickOverlay: View

    private val monthlyPaymentChangeAnimation: Animation
    private val compareVehicleViews: Group

    init {
        // Injection comes first because the TextWatcher and the animation listener set up below
        // read monthlyPaymentCalculator.
        AutoList.getApp().component.inject(this)
        setBackgroundColor(context.getColor(R.color.transparent))
        // Layout params that are already present, such as those from XML inflation, are kept, and
        // the full-width, wrap-height default applies only when there are none.
        layoutParams = layoutParams ?: ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Passing this as the parent attaches the inflated children directly to this view.
        val binding = BasicVehicleInfoRefreshedBinding.inflate(LayoutInflater.from(context), this)
        yearMakeModelView = binding.yearMakeModelView
        trimMileageView = binding.trimMileageView
        newCarBadge = binding.newCarBadge
        locationView = binding.locationView
        priceView = binding.priceView
        feeButton = binding.feeButton
        monthlyPaymentView = binding.monthlyPaymentView
        marketValueView = binding.srpMarketValueView
        monthlyPaymentClickOverlay = binding.monthlyPaymentClickOverlay
        compareVehicleViews = binding.compareVehicleViews

        feeButton.setOnClickListener { vehicleListingInfoListener?.onFeeButtonClick() }
        monthlyPaymentClickOverlay.setOnClickListener { vehicleListingInfoListener?.onMonthlyPaymentClick() }
        // The animation must be built after monthlyPaymentView is assigned, since its listener
        // captures that view.
        monthlyPaymentChangeAnimation = buildMonthlyPaymentScaleAnimation(monthlyPaymentView)
        monthlyPaymentView.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                // Each text change while settingsChanged is true restarts the animation, so only
                // edits that follow a settings change are highlighted.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (monthlyPaymentCalculator.settingsChanged) {
                        monthlyPaymentView.startAnimation(monthlyPaymentChangeAnimation)
                    }
                }
            }
        )
    }

    /**
     * The scale runs from 1.0 to 1.1 on both axes, pivoting on the right edge and the top, so the
     * text grows to the left and downward.
     */
    private fun buildMonthlyPaymentScaleAnimation(textView: TextView) = ScaleAnimation(
        1f,
        1.1f,
        1f,
        1.1f,
        Animation.RELATIVE_TO_SELF,
        1f,
        Animation.RELATIVE_TO_SELF,
        0f
    ).apply {
        // The 500 ms grow plus one reversed repeat takes about 1 s and returns the text to normal
        // size.
        duration = 500L
        repeatCount = 1
        repeatMode = Animation.REVERSE

        setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                // Clearing the flag here stops later price refreshes from animating until the
                // settings change again.
                override fun onAnimationEnd(animation: Animation?) {
                    textView.typeface = Typeface.DEFAULT
                    monthlyPaymentCalculator.settingsChanged = false
                }

                override fun onAnimationStart(animation: Animation?) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        )
    }

    /**
     * BASE_PRICE_DISCLOSED and both ALL_IN disclosed/not-disclosed values share one label, and a
     * vehicle with no disclosure at all gets the fees-may-apply text.
     */
    private fun feeDisclosureStringRes(vehicle: Vehicle) = when (vehicle.feeDisclosure) {
        FeeDisclosure.BASE_PRICE_NOT_DISCLOSED -> R.string.fees_not_disclosed
        FeeDisclosure.BASE_PRICE_DISCLOSED,
        FeeDisclosure.ALL_IN_NOT_DISCLOSED,
        FeeDisclosure.ALL_IN_DISCLOSED -> R.string.includes_dealer_fees
        FeeDisclosure.ALL_IN_NO_FEES -> R.string.no_additional_fees
        null -> R.string.fees_may_apply
    }

    /**
     * A pricePlusFees value is converted with toInt before currency formatting. Without one, the
     * display falls back to the plain price string.
     */
    private fun pricePlusFeeString(vehicle: Vehicle) = vehicle.pricePlusFees
        ?.let { CurrencyUtils.formatInt(it.toInt()) }
        ?: vehicleDisplayUtils.priceString(vehicle)

    private fun setFeeButton(vehicle: Vehicle) {
        feeButton.apply {
            // Assigning paintFlags replaces any existing flags with underline alone.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setText(feeDisclosureStringRes(vehicle))
        }
    }

    private fun setImvValue(dealRating: String?) {
        val imvComparison = ImvComparison.getImvComparison(dealRating)
        marketValueView.apply {
            text = context.getString(imvComparison.dealDisplayName)
            setCompoundDrawablesWithIntrinsicBounds(imvComparison.dealIcon, 0, 0, 0)
        }
    }

    /**
     * For used cars, a trim "LX" with mileage text m renders as "LX - m". A new car, or a car with
     * no mileage text, shows just "LX" and the new-car badge.
     */
    private fun setMileageView(vehicle: Vehicle) {
        // The comparison is exact and case-sensitive, so "New" does not count as new.
        val isNew = vehicle.condition == "new"
        newCarBadge.visibility = if (isNew) VISIBLE else GONE
        val mileage = vehicleDisplayUtils.mileageString(vehicle)
        val suffix = if (isNew || mileage.isNullOrEmpty()) "" else " - $mileage"
        SpannableString("${vehicle.trim.orEmpty()}$suffix").apply {
            // The semi-bold span covers only the trim characters, and with a null trim it has zero
            // length. Because the span is inclusive at its end, text inserted right after the trim
            // would also take the font.
            setSpan(
                CustomTypeFaceSpan(context, R.font.titillium_semi_bold),
                0,
                vehicle.trim?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }.also(trimMileageView::setText)
    }

    fun renderBasicVehicleInfo(vehicle: Vehicle) {
        setMileageView(vehicle)
        // Null parts are skipped rather than leaving gaps: year 2020, make null and model "Civic"
        // give "2020 Civic".
        yearMakeModelView.text = listOfNotNull(
            vehicle.year?.toString(),
            vehicle.make,
            vehicle.model
        ).joinToString(" ")
        locationView.text = "${vehicle.city}, ${vehicle.state}"
        priceView.text = pricePlusFeeString(vehicle)
        updateMonthlyPayments(vehicle)
        setFeeButton(vehicle)
        // When compare is shown, its views fill the bottom, so the bottom padding drops to 0;
        // otherwise it matches the 16 dp sides.
        compareVehicleViews.visibility = if (featureFlagsManager.showCompare) VISIBLE else GONE
        val dipsToPixels = ViewUtils.dipsToPixels(16f)
        setPadding(
            dipsToPixels,
            ViewUtils.dipsToPixels(8f),
            dipsToPixels,
            if (featureFlagsManager.showCompare) 0 else dipsToPixels,
        )
        setImvValue(vehicle.dealRating)
    }

    fun updateMonthlyPayments(vehicle: Vehicle) {
        // Only a price that is positive after toInt gets an estimate, and a null, zero or negative
        // price shows make-an-offer.
        if (vehicle.price != null && vehicle.price.toInt() > 0) {
            val monthlyPaymentText = monthlyPaymentCalculator.calculate(
                vehicle.price,
                userManager.user
            ).let {
                // The calculator result fills the argument of the monthly-payment estimate string.
                context.getString(
                    R.string.monthly_payment_estimate,
                    it
                )
            }
            monthlyPaymentView.text = monthlyPaymentText
            // The overlay takes clicks only when an estimate is shown.
            monthlyPaymentClickOverlay.isClickable = true
        } else {
            monthlyPaymentView.setText(R.string.make_an_offer)
            monthlyPaymentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            monthlyPaymentClickOverlay.isClickable = false
        }
    }
}
