/*
 * Builds the deal analysis panel for a vehicle: the price indicator, an education text naming the
 * vehicle, and a subtitle describing how the price compares with the market. setUpImvViews is the
 * entry point and needs the injected vehicleDisplayUtils. It passes the vehicle to the nested
 * ImvPriceIndicatorView, computes the price difference and the rating, and wires the click
 * callbacks. It then calls configureImvSubtitle, which picks between a Texas-specific text and a
 * rating-based text. The createSpannable helpers return SpannableStrings with colour or font spans
 * at offsets computed from the formatted resource strings.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.ImvViewBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.LocalizationUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import kotlin.math.abs

class ImvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ImvViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (!isInEditMode) {
            // Injection is skipped in the layout editor preview, so vehicleDisplayUtils stays
            // uninitialised there; at runtime it must be injected before setUpImvViews reads it.
            AutoList.getApp().component.inject(this)
        }
    }

    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    private fun configureImvSubtitle(
        imvComparison: ImvComparison,
        diffValue: String,
        vehicle: Vehicle,
        onTxLearnMoreClick: (() -> Unit)?
    ) {
        // The Texas branch does not call getImvSubtitleText, so the education visibility and
        // subtitle colour keep whatever values they had before.
        if (vehicle.state?.uppercase() == "TX") {
            binding.imvSubtitle.run {
                gravity = Gravity.START
                text = createSpannableTexasString(context.getString(R.string.imv_subtitle_texas))
                textSize = 14f
            }
            binding.txLearnMoreButton.run {
                visibility = VISIBLE
                // The learn-more button is only made visible in this branch; without a callback it
                // shows but has no click listener set here.
                if (onTxLearnMoreClick != null) {
                    setOnClickListener { onTxLearnMoreClick() }
                }
            }
        } else {
            binding.imvSubtitle.run {
                gravity = Gravity.CENTER
                text = getImvSubtitleText(imvComparison, diffValue, vehicle)
                textSize = 16f
            }
        }
    }

    private fun createSpannableEducationSubtitle(
        imvSubtitle: String,
        vehicleString: String
    ): SpannableString {
        return SpannableString(imvSubtitle).apply {
            // If the vehicle name is not found in the formatted text, the string is returned
            // without a span.
            val titleStart = imvSubtitle.indexOf(vehicleString)
            if (titleStart >= 0) {
                val titleEnd = titleStart + vehicleString.length
                setSpan(
                    CustomTypeFaceSpan(context, R.font.titillium_semi_bold),
                    titleStart,
                    titleEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun createSpannableImvSubtitle(
        imvSubtitle: String,
        diffValue: String,
        imvComparison: ImvComparison
    ): SpannableString {
        return SpannableString(imvSubtitle).apply {
            // The span starts at the first dollar sign; if there is none, the text is left
            // uncoloured.
            val percentStart = imvSubtitle.indexOf("\$")
            if (percentStart >= 0) {
                // Highlight the amount together with the word that follows it
                val round = if (LocalizationUtils.isSpanish()) {
                    // The end offset is the start plus the length of diffValue plus a fixed extra
                    // count that differs for Spanish; for example, with a start of 10 and a
                    // diffValue of 6 characters, the span ends at 22 in English and 27 in Spanish.
                    percentStart + diffValue.length + 11
                } else {
                    percentStart + diffValue.length + 6
                }
                setSpan(
                    ForegroundColorSpan(context.getColor(imvComparison.dealColor)),
                    percentStart,
                    round,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun createSpannableNoDealRatingReason(
        imvSubtitle: String,
        noDealRatingReason: String
    ): SpannableString {
        return SpannableString(imvSubtitle).apply {
            // Bolds the last noDealRatingReason.length characters, which relies on the reason
            // being at the end of the formatted string; for example, with a length of 40 and a
            // reason of 12, the span covers 28 to 40.
            setSpan(
                CustomTypeFaceSpan(context, R.font.titillium_bold),
                imvSubtitle.length.minus(noDealRatingReason.length),
                imvSubtitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun createSpannableTexasString(
        imvSubtitle: String
    ): SpannableString {
        return SpannableString(imvSubtitle).apply {
            // Applies the regular typeface to the whole string, from 0 to its length.
            setSpan(
                CustomTypeFaceSpan(context, R.font.titillium, Typeface.NORMAL),
                0,
                imvSubtitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun getImvSubtitleText(
        imvComparison: ImvComparison,
        diffValue: String,
        vehicle: Vehicle
    ): CharSequence {
        // Besides returning the text, some branches change other views: the price branches show
        // the education section, and the no-rating branch greys the subtitle and hides that
        // section.
        return when (imvComparison) {
            ImvComparison.OVERPRICED, ImvComparison.HIGH_PRICE -> {
                setEducationVisibility(shouldBeVisible = true)
                val imvSubtitle = context.getString(R.string.imv_subtitle_above_market, diffValue)
                createSpannableImvSubtitle(imvSubtitle, diffValue, imvComparison)
            }
            ImvComparison.GOOD_DEAL, ImvComparison.GREAT_DEAL -> {
                setEducationVisibility(shouldBeVisible = true)
                val imvSubtitle = context.getString(R.string.imv_subtitle_below_market, diffValue)
                createSpannableImvSubtitle(imvSubtitle, diffValue, imvComparison)
            }
            // FAIR_DEAL returns plain text and leaves the education visibility as it was.
            ImvComparison.FAIR_DEAL -> {
                context.getString(R.string.imv_subtitle_at_market)
            }
            ImvComparison.NO_RATING, ImvComparison.UNCERTAIN -> {
                binding.imvSubtitle.setTextColor(context.getColor(R.color.grey2))
                setEducationVisibility(shouldBeVisible = false)
                setNoDealBannerText(vehicle)
            }
        }
    }

    /**
     * Shows or hides the deal education section.
     */
    private fun setEducationVisibility(shouldBeVisible: Boolean) {
        val visibility = when (shouldBeVisible) {
            true -> VISIBLE
            false -> GONE
        }
        binding.dealEducationTitle.visibility = visibility
        binding.dealEducationSubtitle.visibility = visibility
    }

    /**
     * The checks run in order: a localized reason wins, then a vehicle whose condition is exactly
     * "new", and otherwise the not-enough-data text.
     */
    private fun setNoDealBannerText(vehicle: Vehicle): CharSequence {
        val noDealRatingReason = vehicle.getLocalizedNoDealRatingReason()
        return if (noDealRatingReason != null) {
            createSpannableNoDealRatingReason(
                context.getString(R.string.imv_no_rating_with_reason, noDealRatingReason),
                noDealRatingReason
            )
        } else if (vehicle.condition == "new") {
            context.getString(R.string.imv_no_rating_new_car)
        } else {
            context.getString(R.string.imv_not_enough_data)
        }
    }

    fun setUpImvViews(
        vehicle: Vehicle,
        onDisclaimerClick: (() -> Unit)?,
        onTxLearnMoreClick: (() -> Unit)?
    ) {
        // The indicator is updated first and reads its own rating from the vehicle, separately
        // from the imvComparison computed below.
        binding.imvPriceIndicatorView.displayForVehicle(vehicle)

        val vehicleNameString = vehicleDisplayUtils.yearMakeModelString(vehicle)
        val imvEducationSubtitle = context.getString(R.string.imv_education_subtitle, vehicleNameString)
        val imvSubtitleText = createSpannableEducationSubtitle(imvEducationSubtitle, vehicleNameString)
        binding.dealEducationSubtitle.text = imvSubtitleText

        // This is the absolute gap between expected and actual price; for example, 20000 and 18500
        // give 1500 before formatting. It is empty if either price is missing or formatting
        // returns null.
        val diffValue = if (vehicle.expectedPrice != null && vehicle.price != null) {
            CurrencyUtils.formatInt(abs(vehicle.expectedPrice.minus(vehicle.price))) ?: ""
        } else {
            ""
        }

        val imvComparison = ImvComparison.getImvComparison(vehicle.dealRating)

        // The listener is always set, and when onDisclaimerClick is null a click does nothing.
        binding.analysisDisclaimerLearnMoreButton.setOnClickListener { onDisclaimerClick?.invoke() }
        configureImvSubtitle(imvComparison, diffValue, vehicle, onTxLearnMoreClick)
    }
}
