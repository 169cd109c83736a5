/*
 * Renders one favorited vehicle as a rounded card with its image, year/make/model, trim and
 * mileage, location, price, monthly payment estimate, fee note, contact button and compare
 * checkbox. The constructor inflates the layout, injects dependencies, styles the card and wires
 * the remove button and a payment text watcher. Callers set sourcePage, then call setVehicleInfo,
 * which loads the image and fills the text through renderBasicVehicleInfo and
 * updateMonthlyPayments. showDisabledState then swaps the interactive controls for a dark mask and
 * a remove button. The text watcher and the animation listener share the calculator's
 * settingsChanged flag: a payment text change animates only while the flag is set, and the
 * animation's end clears it.
 */
package com.valrilor.autolist.favorites

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FavoritesListingViewBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.vdp.VehicleListingInfoListener
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FavoriteControl
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.content.ContextCompat

class FavoriteListingView : MaterialCardView {
    companion object {
        /**
         * Chosen once, when the companion is first initialized. On tablets Glide caches the
         * decoded, transformed resource; on phones it caches the original source data.
         */
        private val diskCacheStrategy =
            if (ViewUtils.isTablet()) {
                DiskCacheStrategy.RESOURCE
            } else {
                DiskCacheStrategy.DATA
            }
    }

    /**
     * These injected fields are filled by the component injection in the constructor, so any code
     * that reads them must run after that call.
     */
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var monthlyPaymentCalculator: MonthlyPaymentCalculator
    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject
    lateinit var glideImageLoader: GlideImageLoader
    @Inject
    lateinit var storage: LocalStorage
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    private val binding: FavoritesListingViewBinding
    /**
     * This value is passed to the favorite control in setVehicleInfo and is read when the remove
     * button is tapped. It must be set before setVehicleInfo, and it stays empty until a caller
     * assigns it.
     */
    var sourcePage = ""

    /**
     * Receives the checkbox state from before the tap, so true means the user is unchecking this
     * vehicle.
     */
    var onCompareCheckboxClicked: ((Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Inflating with this view as the parent attaches the layout as the card's children. Every
        // later binding access depends on this running first.
        binding = FavoritesListingViewBinding.inflate(LayoutInflater.from(context), this)

        AutoList.getApp().component.inject(this)

        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(0, 0, 0, 0)
        }

        cardElevation = ViewUtils.dipsToPixels(8f).toFloat()
        radius = ViewUtils.dipsToPixels(32f).toFloat()
        strokeColor = context.getColor(R.color.grey3)
        strokeWidth = ViewUtils.dipsToPixels(1f)

        // Clips the image to its background outline so the corners follow the rounded shape; the
        // mask below does the same with its 24dp rounded drawable.
        binding.vehicleImage.clipToOutline = true
        binding.favoritesDisabledMask.disabledMask.apply {
            background = context.getDrawable(R.drawable.rounded_24dp_corner_rect)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.black_70)
            clipToOutline = true
        }
        // Removal reuses the favorite control's own click handler through callOnClick. That call
        // runs its listener even though the control is hidden in the disabled state.
        binding.removeButtonCTA.setOnClickListener {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage,
                    "listing_card",
                    "no_longer_available_remove_tap",
                ),
            )
            binding.favoriteControl.callOnClick()
        }
        binding.monthlyPaymentView.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Fires on every text assignment, including each refill by updateMonthlyPayments.
                // The flag check keeps an ordinary rebind from animating.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Animate only when the payment settings were changed
                    if (monthlyPaymentCalculator.settingsChanged) {
                        val monthlyPaymentView = binding.monthlyPaymentView
                        monthlyPaymentView.startAnimation(buildMonthlyPaymentScaleAnimation(monthlyPaymentView))
                    }
                }
            },
        )
    }

    /**
     * Scales to 110% on both axes around the view's top-right corner (x pivot 1, y pivot 0). With
     * one reversed repeat, the text grows for 500 ms and shrinks for 500 ms, staying bold for the
     * whole second.
     */
    private fun buildMonthlyPaymentScaleAnimation(
        monthlyPaymentView: android.widget.TextView,
    ): ScaleAnimation {
        val floatUpAnimation = ScaleAnimation(
            1f,
            1.1f,
            1f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f,
        ).apply {
            duration = 500
            repeatCount = 1
            repeatMode = Animation.REVERSE
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        monthlyPaymentView.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        monthlyPaymentView.typeface = Typeface.DEFAULT
                        // Clearing the flag here means any text change after this point, until the
                        // settings change again, shows no animation.
                        monthlyPaymentCalculator.settingsChanged = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                },
            )
        }
        return floatUpAnimation
    }

    /**
     * When a request was already sent, the button is disabled and shows the sent label; no click
     * listener is attached in that branch.
     */
    private fun configureContactButton(
        contactButton: ALButton,
        contactClickListener: OnClickListener,
        isInfoRequestSubmitted: Boolean,
    ) {
        // disable button if info request is already submitted
        contactButton.isEnabled = !isInfoRequestSubmitted

        if (contactButton.isEnabled) {
            contactButton.text = contactButton.context.getString(R.string.lead_cta_request_info)
            contactButton.setOnClickListener(contactClickListener)
        } else {
            contactButton.text = contactButton.context.getString(R.string.request_sent)
        }
    }

    private fun renderBasicVehicleInfo(vehicle: Vehicle) {
        // Fills the trim and mileage line first; year/make/model joins only non-null parts, so
        // year 2019, make null and model "Civic" give "2019 Civic".
        setMileageView(vehicle)
        binding.yearMakeModelView.text =
            listOfNotNull(vehicle.year?.toString(), vehicle.make, vehicle.model).joinToString(" ")

        // City "Austin" with state null gives "Austin"; if both are null the string is empty and
        // the view is hidden.
        val locationString = listOfNotNull(vehicle.city, vehicle.state).joinToString(", ")
        binding.locationView.apply {
            text = locationString
            isVisible = locationString.isNotEmpty()
        }

        // pricePlusFees is converted with toInt before formatting. If it is null, or the formatter
        // returns null, the price falls back to vehicleDisplayUtils.priceString.
        binding.priceView.text = if (vehicle.pricePlusFees != null) {
            CurrencyUtils.formatInt(vehicle.pricePlusFees.toInt()) ?: vehicleDisplayUtils.priceString(vehicle)
        } else {
            vehicleDisplayUtils.priceString(vehicle)
        }
        updateMonthlyPayments(vehicle)
    }

    private fun setFeeButton(vehicle: Vehicle, vehicleListingInfoListener: VehicleListingInfoListener) {
        binding.feeButton.apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Only feesCompliant equal to true picks the "includes dealer fees" label; false and
            // null both show "fees may apply".
            val buttonTextLabel =
                if (vehicle.feesCompliant == true) {
                    R.string.includes_dealer_fees
                } else {
                    R.string.fees_may_apply
                }
            setText(buttonTextLabel)
            setOnClickListener { vehicleListingInfoListener.onFeeButtonClick() }
        }
    }

    private fun setMileageView(vehicle: Vehicle) {
        // The condition must equal exactly "new" (case-sensitive). New vehicles show the badge and
        // skip mileage entirely.
        val isNew = vehicle.condition == "new"
        var mileageValue: CharSequence = ""

        if (isNew) {
            binding.newCarBadge.visibility = View.VISIBLE
        } else {
            binding.newCarBadge.visibility = View.GONE
            mileageValue = vehicleDisplayUtils.mileageString(vehicle) ?: ""
        }

        binding.trimMileageView.apply {
            val builder = SpannableStringBuilder()
            // Trim is set in semi-bold, and the separator is added only when mileage follows. Trim
            // "EX" with mileage "12,000 mi" gives "EX - 12,000 mi"; a new car with trim "EX" gives
            // "EX"; no trim gives the mileage alone.
            vehicle.trim?.let {
                val typePair = CustomTypeFaceSpan(this@FavoriteListingView.context, R.font.titillium_semi_bold)
                builder.inSpans(typePair) { append(it) }
                if (mileageValue.isNotEmpty()) {
                    builder.append(" - ")
                }
            }
            builder.append(mileageValue)
            text = SpannableString.valueOf(builder)
        }
    }

    private fun toggleVisibilityForActiveVehicle(
        binding: FavoritesListingViewBinding,
        addDisabledMask: Boolean,
    ) {
        // true shows the mask and the remove button, hides the favorite control, and blocks clicks
        // on the card and the payment overlay. The contact button becomes invisible but keeps its
        // space.
        binding.favoritesDisabledMask.disabledMask.isVisible = addDisabledMask
        binding.favoriteControl.isVisible = !addDisabledMask
        this.isClickable = !addDisabledMask
        // Call this after setVehicleInfo. updateMonthlyPayments makes the overlay clickable again
        // for a positive price, which would undo this line.
        binding.monthlyPaymentClickOverlay.isClickable = !addDisabledMask
        binding.contactButton.isInvisible = addDisabledMask
        binding.removeButtonCTA.isVisible = addDisabledMask
        // Compare views appear only on active cards, and only when the feature flag is on.
        binding.compareVehicleViews.isVisible = !addDisabledMask && featureFlagsManager.showFavoritesCompare
    }

    /**
     * Lets the list drive the checkbox from outside, for example to disable unchecked boxes.
     */
    fun setCompareCheckboxState(checked: Boolean, enabled: Boolean) {
        binding.compareCheckbox.isChecked = checked
        binding.compareCheckbox.isEnabled = enabled
    }

    fun setListingViewClickListener(listener: OnClickListener?) {
        this.setOnClickListener(listener)
    }

    fun setVehicleInfo(
        vehicle: Vehicle,
        vehicleImageUrl: String?,
        favoriteListener: FavoriteControl.OnFavoriteListener,
        vehicleListingInfoListener: VehicleListingInfoListener,
        contactClickListener: OnClickListener,
    ) {
        // A null URL becomes an empty string. Placeholder and error use the same drawable, so a
        // failed load looks like one still loading.
        val imageURL = vehicleImageUrl ?: ""
        glideImageLoader.loadIntoImageView(
            this.context,
            imageURL,
            binding.vehicleImage,
            RequestOptions()
                .diskCacheStrategy(diskCacheStrategy)
                .placeholder(R.drawable.vehicle_placeholder_image)
                .error(R.drawable.vehicle_placeholder_image)
                .centerCrop(),
        )

        binding.badgesView.setState(vehicle, true, true)
        renderBasicVehicleInfo(vehicle)

        binding.favoriteControl.setFavoriteData(vehicle, sourcePage)
        // Replaces any favorite listener left from an earlier bind of this view.
        binding.favoriteControl.onFavoriteListener = favoriteListener
        binding.monthlyPaymentClickOverlay.setOnClickListener { vehicleListingInfoListener.onMonthlyPaymentClick() }
        configureContactButton(
            binding.contactButton,
            contactClickListener,
            storage.hasVinBeenSubmitted(vehicle.vin),
        )
        setFeeButton(vehicle, vehicleListingInfoListener)

        // Flips the checkbox manually, then reports the state it had before the flip.
        binding.compareCheckbox.setOnClickListener {
            val wasChecked = binding.compareCheckbox.isChecked
            binding.compareCheckbox.isChecked = !wasChecked
            onCompareCheckboxClicked?.invoke(wasChecked)
        }
    }

    fun showDisabledState(showDisabledState: Boolean) {
        toggleVisibilityForActiveVehicle(binding, showDisabledState)
    }

    fun updateMonthlyPayments(vehicle: Vehicle) {
        // An estimate is shown only for a positive price. A null, zero or negative price shows
        // "make an offer" with no calculator icon and turns off the payment overlay's clicks.
        if (vehicle.price != null && vehicle.price > 0) {
            // The payment is computed from the price and the current user. When callers re-run
            // this after payment settings change, the text watcher animates the new value.
            val monthlyPayment = monthlyPaymentCalculator.calculate(vehicle.price, userManager.user)
            val updatedPaymentText = context.getString(R.string.monthly_payment_estimate, monthlyPayment)
            binding.monthlyPaymentView.text = updatedPaymentText
            binding.monthlyPaymentClickOverlay.isClickable = true
            binding.monthlyPaymentView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_monthly_payment_calc,
                0,
            )
        } else {
            binding.monthlyPaymentView.setText(R.string.make_an_offer)
            binding.monthlyPaymentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.monthlyPaymentClickOverlay.isClickable = false
        }
    }
}
