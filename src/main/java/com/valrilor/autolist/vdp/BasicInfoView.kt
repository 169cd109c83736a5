/*
 * Custom ConstraintLayout showing a vehicle's headline listing data: title, trim and mileage,
 * location, price with fees, a monthly payment estimate, the fee disclosure and the deal rating.
 * Dependencies are injected and the layout inflated in init. renderBasicVehicleInfo then fills
 * every view from a Vehicle, and updateMonthlyPayments can be called again on its own to refresh
 * the estimate. Clicks are only forwarded to vehicleListingInfoListener. When the calculator's
 * settingsChanged flag is set, a change to the payment text plays a scale pulse that clears the
 * flag when it ends.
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
import com.valrilor.autolist.databinding.BasicVehicleInfoBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.vdp.imv.ImvComparison
import com.valrilor.autolist.views.ALButton

import javax.inject.Inject

class BasicInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var storage: LocalStorage

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    @Inject
    lateinit var monthlyPaymentCalculator: MonthlyPaymentCalculator

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    private val yearMakeModelView: TextView
    private val trimMileageView: TextView
    private val newCarBadge: TextView
    private val locationView: TextView
    private val priceView: TextView
    private val feeButton: TextView
    private val monthlyPaymentView: TextView
    private val marketValueView: TextView
    private val monthlyPaymentClickOverlay: View
    private val monthlyPaymentChangeAnimation: Animation
    private val compareVehicleViews: Group
    private val negotiateButton: ALButton

    /**
     * Receives the forwarded clicks; while it is null, clicks on the fee button, payment overlay
     * and negotiate button do nothing.
     */
    var vehicleListingInfoListener: VehicleListingInfoListener? = null

    init {
        // Injection has to run first, because the TextWatcher and animation listener set up below
        // read monthlyPaymentCalculator.
        AutoList.getApp().component.inject(this)
        setBackgroundColor(context.getColor(R.color.transparent))
        // Keeps layout params that already exist and only supplies a full-width, wrap-content
        // default when there are none.
        layoutParams = layoutParams ?: ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflates with this view as the parent, so the bound children are attached here. The
        // views are then cached in vals for later renders.
        val binding = BasicVehicleInfoBinding.inflate(LayoutInflater.from(context), this)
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
        negotiateButton = binding.negotiateButton
        feeButton.setOnClickListener { handleFeeButtonClick() }
        monthlyPaymentClickOverlay.setOnClickListener { handleMonthlyPaymentClick() }
        negotiateButton.setOnClickListener { handleNegotiateClick() }
        monthlyPaymentChangeAnimation = buildMonthlyPaymentScaleAnimation(monthlyPaymentView)
        monthlyPaymentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text change fires this, including the "make an offer" text, but it only
                // pulses when payment settings have changed. onAnimationEnd resets the flag, so
                // ordinary renders update the text without animating.
                if (monthlyPaymentCalculator.settingsChanged) {
                    monthlyPaymentView.startAnimation(monthlyPaymentChangeAnimation)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun handleFeeButtonClick() {
        vehicleListingInfoListener?.onFeeButtonClick()
    }

    private fun handleMonthlyPaymentClick() {
        vehicleListingInfoListener?.onMonthlyPaymentClick()
    }

    private fun handleNegotiateClick() {
        vehicleListingInfoListener?.onNegotiateClick()
    }

    /**
     * Grows both axes from 1.0 to SCALE_FACTOR, pivoting on the right edge and top. It then plays
     * once more in reverse (500 ms each way), so the text swells and returns to normal size in
     * about one second.
     */
    private fun buildMonthlyPaymentScaleAnimation(textView: TextView) =
        ScaleAnimation(
            1.0f,
            SCALE_FACTOR,
            1.0f,
            SCALE_FACTOR,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        ).apply {
            duration = 500
            repeatCount = 1
            repeatMode = Animation.REVERSE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    textView.typeface = Typeface.DEFAULT
                    // The flag is cleared only after the whole pulse finishes, so later text
                    // changes stay still unless settings change again.
                    monthlyPaymentCalculator.settingsChanged = false
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit

                override fun onAnimationStart(animation: Animation?) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
            })
        }

    /**
     * The when covers every FeeDisclosure value plus null. All three disclosed or
     * all-in-not-disclosed cases share one label, and a missing disclosure falls back to
     * fees_may_apply.
     */
    private fun feeDisclosureStringRes(vehicle: Vehicle): Int {
        return when (vehicle.feeDisclosure) {
            FeeDisclosure.BASE_PRICE_DISCLOSED,
            FeeDisclosure.ALL_IN_DISCLOSED,
            FeeDisclosure.ALL_IN_NOT_DISCLOSED -> R.string.includes_dealer_fees
            FeeDisclosure.BASE_PRICE_NOT_DISCLOSED -> R.string.fees_not_disclosed
            FeeDisclosure.ALL_IN_NO_FEES -> R.string.no_additional_fees
            null -> R.string.fees_may_apply
        }
    }

    /**
     * Prefers pricePlusFees with its fractional part dropped by toInt(), and formats it as
     * currency. When it is null, the plain price string from vehicleDisplayUtils is used instead.
     */
    private fun pricePlusFeeString(vehicle: Vehicle) =
        vehicle.pricePlusFees?.toInt()?.let { CurrencyUtils.formatInt(it) } ?: vehicleDisplayUtils.priceString(vehicle)

    private fun setFeeButton(vehicle: Vehicle) {
        // This assigns rather than adds the flag, so underline becomes the only paint flag on the
        // view.
        feeButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        feeButton.setText(feeDisclosureStringRes(vehicle))
    }

    private fun setImvValue(dealRating: String?) {
        // A single lookup from the rating string supplies both the label resource and the
        // start-side icon.
        val imvComparisonValue = ImvComparison.getImvComparison(dealRating)
        marketValueView.text = context.getString(imvComparisonValue.dealDisplayName)
        marketValueView.setCompoundDrawablesWithIntrinsicBounds(
            imvComparisonValue.dealIcon, 0, 0, 0
        )
    }

    private fun setMileageView(vehicle: Vehicle) {
        // Only the exact string "new" counts as new; any other condition, null included, is
        // treated as used.
        val isNew: Boolean = vehicle.condition == "new"
        newCarBadge.visibility = if (isNew) View.VISIBLE else View.GONE
        val mileageLabel = vehicleDisplayUtils.mileageString(vehicle)
        // Mileage is only shown for used vehicles; the trim part is set in a bolder font
        val trimAndMileage = vehicle.trim.let {
            // If mileageString gives "12,000 mi" for a used car with trim "LX", the text is "LX -
            // 12,000 mi". A new car shows just "LX". A null trim on a used car gives " - 12,000
            // mi".
            val mileageSuffix = if (!isNew &&
                !mileageLabel.isNullOrEmpty()
            ) " - $mileageLabel" else ""
            "${it.orEmpty()}$mileageSuffix"
        }
        val mileageString =
            SpannableString(trimAndMileage).apply {
                // The span covers characters 0 to the trim length, so only the trim gets the
                // semi-bold font. With a null trim the span is empty.
                setSpan(
                    CustomTypeFaceSpan(context, R.font.titillium_semi_bold),
                    0,
                    vehicle.trim?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        trimMileageView.text = mileageString
    }

    fun renderBasicVehicleInfo(vehicle: Vehicle) {
        setMileageView(vehicle)
        // listOfNotNull skips missing parts, so year 2020, a null make and model "Civic" give
        // "2020 Civic".
        yearMakeModelView.text =
            listOfNotNull(vehicle.year?.toString(), vehicle.make, vehicle.model)
                .joinToString(" ")
        locationView.text = "${vehicle.city}, ${vehicle.state}"
        priceView.text = pricePlusFeeString(vehicle)
        updateMonthlyPayments(vehicle)
        setFeeButton(vehicle)
        compareVehicleViews.visibility =
            if (featureFlagsManager.showCompare) VISIBLE else GONE
        negotiateButton.visibility =
            if (featureFlagsManager.showNegotiator) VISIBLE else GONE
        // Uses 16 dp padding at the sides and 8 dp at the top. The bottom also gets 16 dp unless
        // the compare views are shown, in which case it is 0.
        val horizontalPadding = ViewUtils.dipsToPixels(16.0f)
        val topPadding = ViewUtils.dipsToPixels(8.0f)
        setPadding(
            horizontalPadding,
            topPadding,
            horizontalPadding,
            if (featureFlagsManager.showCompare) 0 else horizontalPadding
        )
        setImvValue(vehicle.dealRating)
    }

    fun updateMonthlyPayments(vehicle: Vehicle) {
        // takeIf lets only a positive price through. A null, zero or negative price falls to run,
        // which shows "make an offer", removes the drawables and makes the overlay unclickable.
        // apply returns the non-null Int, so run is never reached for a valid price.
        vehicle.price?.toInt()?.takeIf { it > 0 }?.apply {
            val calculate =
                monthlyPaymentCalculator.calculate(this, userManager.user)
            monthlyPaymentView.text =
                context.getString(
                    R.string.monthly_payment_estimate,
                    calculate
                )
            monthlyPaymentClickOverlay.isClickable = true
        } ?: run {
            monthlyPaymentView.setText(R.string.make_an_offer)
            monthlyPaymentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            monthlyPaymentClickOverlay.isClickable = false
        }
    }

    companion object {
        /**
         * Peak scale of the payment pulse, which enlarges the text by 10% before it shrinks back.
         */
        private const val SCALE_FACTOR = 1.1f
    }
}
