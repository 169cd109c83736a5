/*
 * Fills a price-analysis card for one vehicle: a price indicator, an education subtitle with the
 * year-make-model set in semi-bold, and a subtitle comparing the listing price with the expected
 * price. setUpImvViews is the single entry point. It computes the absolute dollar gap and a rating
 * category and wires the disclaimer button. It then hands off to configureImvSubtitle, which picks
 * either a Texas-specific message or a rating-based one. While building the rating-based text, the
 * code also colors the amount and shows or hides the education views. The init block must inject
 * vehicleDisplayUtils before setUpImvViews runs.
 */
package com.valrilor.autolist.vdp.imv

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.ImvViewBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.LocalizationUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import javax.inject.Inject
import kotlin.math.abs

class ImvView
/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Android uses when it
 * creates the view from code or inflates it from XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated with this view as the parent, so the card's child views exist as soon as
    // construction finishes.
    private val binding: ImvViewBinding = ImvViewBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    init {
        // Injection is skipped in the layout editor preview, so in that mode vehicleDisplayUtils
        // stays uninitialized and a call to setUpImvViews would fail on its first access.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    fun setUpImvViews(
        vehicle: Vehicle,
        onDisclaimerClick: (() -> Unit)?,
        onTxLearnMoreClick: (() -> Unit)?
    ) {
        binding.imvPriceIndicatorView.displayForVehicle(vehicle)
        val yearMakeString = vehicleDisplayUtils.yearMakeModelString(vehicle)
        binding.dealEducationSubtitle.text =
            createSpannableEducationSubtitle(
                context.getString(R.string.imv_education_subtitle, yearMakeString),
                yearMakeString
            )

        // Empty when either price is missing. abs drops the sign, so the direction comes only from
        // which string resource is chosen later; expected 20000 with price 18500, and expected
        // 18500 with price 20000, both give formatInt(1500).
        val dollarDifferenceString =
            vehicle.expectedPrice?.let { expectedPrice ->
                vehicle.price?.let { price ->
                    CurrencyUtils.formatInt(abs(expectedPrice - price))
                }
            }
                .orEmpty()
        val imvComparison = ImvComparison.getImvComparison(vehicle.dealRating)

        // Set on every call and replaces any earlier listener; a null callback leaves a listener
        // that does nothing.
        binding.analysisDisclaimerLearnMoreButton.setOnClickListener {
            onDisclaimerClick?.invoke()
        }

        configureImvSubtitle(imvComparison, dollarDifferenceString, vehicle, onTxLearnMoreClick)
    }

    private fun configureImvSubtitle(
        imvComparison: ImvComparison,
        dollarDifferenceString: String,
        vehicle: Vehicle,
        onTxLearnMoreClick: (() -> Unit)?
    ) {
        // Uppercasing makes the match case-insensitive, so "tx" also qualifies; a null state falls
        // through to the rating-based branch.
        when (vehicle.state?.uppercase()) {
            "TX" -> {
                binding.imvSubtitle.apply {
                    gravity = Gravity.START

                    text =
                        createSpannableTexasString(
                            context.getString(R.string.imv_subtitle_texas)
                        )
                    textSize = 14F
                }

                binding.txLearnMoreButton.apply {
                    visibility = View.VISIBLE
                    // A listener is attached only when a callback is given; otherwise the button
                    // becomes visible with whatever listener it already had.
                    onTxLearnMoreClick?.let { onClick ->
                        setOnClickListener { onClick() }
                    }
                }
            }
            else -> {
                binding.imvSubtitle.apply {
                    gravity = Gravity.CENTER
                    text = getImvSubtitleText(
                        imvComparison,
                        dollarDifferenceString,
                        vehicle
                    )
                    textSize = 16F
                }
            }
        }
    }

    private fun getImvSubtitleText(
        imvComparison: ImvComparison,
        dollarDifferenceString: String,
        vehicle: Vehicle
    ): CharSequence {
        // Besides returning text, the above- and below-market branches show the education views,
        // and the no-rating branch hides them and greys the subtitle; FAIR_DEAL returns plain text
        // and changes neither.
        return when (imvComparison) {
            ImvComparison.HIGH_PRICE,
            ImvComparison.OVERPRICED -> {
                setEducationVisibility(true)
                context.getString(
                    R.string.imv_subtitle_above_market,
                    dollarDifferenceString
                ).run { createSpannableImvSubtitle(this, dollarDifferenceString, imvComparison) }
            }
            ImvComparison.GOOD_DEAL,
            ImvComparison.GREAT_DEAL -> {
                setEducationVisibility(true)
                context.getString(
                    R.string.imv_subtitle_below_market,
                    dollarDifferenceString
                ).run { createSpannableImvSubtitle(this, dollarDifferenceString, imvComparison) }
            }
            ImvComparison.FAIR_DEAL -> context.getString(R.string.imv_subtitle_at_market)
            ImvComparison.NO_RATING,
            ImvComparison.UNCERTAIN -> {
                binding.imvSubtitle.setTextColor(context.getColor(R.color.grey2))
                setEducationVisibility(false)
                setNoDealBannerText(vehicle)
            }
        }
    }

    // Returns the text rather than setting it; the caller assigns it. A localized reason takes
    // priority over the condition check. Only a condition of exactly "new" (case-sensitive) gets
    // the new-car message; anything else, including null, gets the not-enough-data message.
    private fun setNoDealBannerText(vehicle: Vehicle): CharSequence {
        val ineligibleReason = vehicle.localizedNoDealRatingReason
        return if (ineligibleReason != null) {
            context.getString(R.string.imv_no_rating_with_reason, ineligibleReason)
                .run { createSpannableNoDealRatingReason(this, ineligibleReason) }
        } else {
            if (vehicle.condition == "new") {
                context.getString(R.string.imv_no_rating_new_car)
            } else {
                context.getString(R.string.imv_not_enough_data)
            }
        }
    }

    private fun createSpannableEducationSubtitle(
        resourceString: String,
        dealerVehicleString: String
    ): SpannableString {
        val spannableString = SpannableString(resourceString)
        // indexOf finds the first occurrence. If the year-make-model text is absent from the
        // formatted resource, the index is -1 and the string comes back unstyled.
        val subStartIndex = resourceString.indexOf(dealerVehicleString)

        if (subStartIndex >= 0) {
            val subEndIndex = subStartIndex + dealerVehicleString.length
            val typeFaceBoldSpan =
                CustomTypeFaceSpan(context, R.font.titillium_semi_bold)
            spannableString.setSpan(
                typeFaceBoldSpan,
                subStartIndex,
                subEndIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    private fun createSpannableNoDealRatingReason(
        resourceString: String,
        ineligibleReason: String
    ): SpannableString {
        // Bolds the last ineligibleReason.length characters, which assumes the reason sits at the
        // very end of the formatted resource; for example, a 30-character string with a
        // 10-character reason gets a span from 20 to 30.
        return SpannableString(resourceString).apply {
            setSpan(
                CustomTypeFaceSpan(context, R.font.titillium_bold),
                length - ineligibleReason.length,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun createSpannableImvSubtitle(
        resourceString: String,
        dollarString: String,
        imvComparison: ImvComparison
    ): SpannableString {
        val spannableString = SpannableString(resourceString)

        // The first "$" anywhere in the formatted text marks where the span starts; with no "$"
        // the text stays uncolored.
        val startIndex = resourceString.indexOf("$")
        if (startIndex >= 0) {
            // The colored span covers the amount plus the word that follows it
            val endIndex = if (LocalizationUtils.isSpanish()) {
                // With "$" at index 10 and a 6-character dollarString this gives 10 + 6 + 11 = 27;
                // the other branch gives 22.
                startIndex + dollarString.length + 11
            } else {
                startIndex + dollarString.length + 6
            }

            val colorSpan =
                ForegroundColorSpan(context.getColor(imvComparison.dealColor))
            spannableString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    private fun createSpannableTexasString(resourceString: String): SpannableString {
        return SpannableString(resourceString).apply {
            // Applies the regular font over the whole Texas message, from index 0 to its full
            // length.
            setSpan(
                CustomTypeFaceSpan(context, R.font.titillium, 0),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Both education views toggle together; GONE rather than INVISIBLE lets the layout reclaim
    // their space.
    private fun setEducationVisibility(isVisible: Boolean) {
        binding.dealEducationTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.dealEducationSubtitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
