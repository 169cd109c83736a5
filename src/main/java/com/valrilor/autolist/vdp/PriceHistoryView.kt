/*
 * Shows a vehicle's price changes as a timeline, with a header for the total change and the days
 * on market. The public showPriceHistory resets the collapse state and hides the whole view when
 * there are no changes. Otherwise it fills the header, then the private overload sorts the changes
 * newest first and turns each into a PriceHistoryValue with styled delta and price text before
 * building the rows. The fields priceChanges, isExpanded and sourcePage are set during that call
 * and read later by the expand/collapse click listener. That listener logs an analytics event,
 * flips isExpanded and rebuilds the rows.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.text.Spanned
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.repositories.models.RealTimePriceChanges
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ViewPriceHistoryBinding
import com.valrilor.autolist.databinding.ViewPriceHistoryRowBinding
import com.valrilor.autolist.utils.currency.CurrencyUtils

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class PriceHistoryView : ConstraintLayout {
    private val binding: ViewPriceHistoryBinding
    /**
     * Rows already styled and sorted newest first, so index 0 is always the current price.
     */
    private var priceChanges: List<PriceHistoryValue> = emptyList()
    private var isExpanded = false
    /**
     * Kept so the click listener can report the page when it fires later.
     */
    private var sourcePage: String = ""

    /**
     * Injected in the constructor only when the view is not in edit mode.
     */
    @Inject lateinit var analytics: Analytics

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Passing this as the parent attaches the inflated children directly to this layout.
        binding = ViewPriceHistoryBinding.inflate(LayoutInflater.from(context), this)
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    fun showPriceHistory(vehicle: Vehicle, sourcePage: String) {
        // Each new vehicle starts collapsed, showing at most three rows.
        isExpanded = false
        val priceChanges = vehicle.realTimePriceChanges
        if (priceChanges.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        this.sourcePage = sourcePage

        binding.totalPriceChangeText.text = SpannableString.valueOf(SpannableStringBuilder()
            .append(context.getString(R.string.total_price_change))
            .append(" ")
            .append(getDeltaSpannable(vehicle.totalPriceChange)))

        // The change count lets a single-entry history be shown as a new listing.
        updateDaysOnMarketDisplay(vehicle.timeOnMarket, priceChanges.size)

        showPriceHistory(priceChanges, vehicle)
    }

    /**
     * Show or hide the price history, based on whether we have price histories to show.
     */
    private fun showPriceHistory(priceChangeHistory: List<RealTimePriceChanges>, vehicle: Vehicle) {
        // One entry is only the listing price, so the empty placeholder is shown and the rows are
        // not rebuilt.
        if (priceChangeHistory.size == 1) {
            binding.emptyViewGroup.visibility = View.VISIBLE
            binding.priceChangeGroup.visibility = View.GONE
            return
        }

        // Newest first
        priceChanges = priceChangeHistory
                .sortedWith(Comparator { o1, o2 ->
                    compareValues(parseDate(o2.date), parseDate(o1.date))
                })
                .mapIndexed { index, value ->
                    priceChangeToHistoryValue(index, value)
                }

        binding.emptyViewGroup.visibility = View.GONE
        binding.priceChangeGroup.visibility = View.VISIBLE

        updateDisplayedHistory(vehicle)
    }

    /**
     * The index after sorting decides the price style: index 0 is the current price.
     */
    private fun priceChangeToHistoryValue(index: Int, priceChange: RealTimePriceChanges): PriceHistoryValue {
        return PriceHistoryValue(
            priceChange.dateFormatted,
            getDeltaSpannable(priceChange.delta),
            getPriceSpannable(index, priceChange)
        )
    }

    private fun updateDisplayedHistory(vehicle: Vehicle) {
        updateExpandCollapseButton(vehicle)

        // Rows are rebuilt from scratch on every expand or collapse, so old ones must be removed
        // first.
        binding.changeList.removeAllViews()

        buildHistoryRowViews().forEach {
            binding.changeList.addView(it)
        }
    }

    private fun updateExpandCollapseButton(vehicle: Vehicle) {
        if (priceChanges.size > 3) {
            configureExpandCollapseButton(vehicle)
        } else {
            binding.expandCollapseButton.root.visibility = View.GONE
        }
    }

    private fun buildHistoryRowViews(): List<ViewGroup> {
        // When collapsed only the first three are shown. For example, five changes show three
        // rows, and five once expanded.
        val visibleChanges = if (isExpanded) priceChanges else priceChanges.take(3)
        return visibleChanges.mapIndexed { i, value ->
            val rowBinding = ViewPriceHistoryRowBinding.inflate(
                LayoutInflater.from(context),
                binding.changeList,
                false
            )
            rowBinding.dateText.text = value.date
            rowBinding.deltaText.text = value.delta
            rowBinding.currentPriceText.text = value.price
            // The connector lines join only between rows. With three rows, row 0 has just a
            // trailing line, row 1 has both, and row 2 has just a leading line.
            rowBinding.leadingLine.visibility = if (i == 0) GONE else VISIBLE

            rowBinding.trailingLine.visibility = if (i < visibleChanges.size - 1) VISIBLE else GONE
            // The top row swaps its icon for the current-price dot, clearing the tint and padding
            // so the dot draws as is.
            if (i == 0) {
                rowBinding.priceHistoryIcon.apply {
                    setImageDrawable(context.getDrawable(R.drawable.current_price_indicator_dot))
                    imageTintList = null
                    setPadding(0, 0, 0, 0)
                }
            }

            rowBinding.root
        }
    }

    private fun configureExpandCollapseButton(vehicle: Vehicle) {
        val expandCollapseButton = binding.expandCollapseButton
        expandCollapseButton.root.visibility = View.VISIBLE
        // The action is fixed when the button is set up, so it describes the state before the tap.
        // The listener is replaced on every rebuild, so the action stays in step.
        val expandCollapseAction: String
        if (isExpanded) {
            expandCollapseButton.showHideText.setText(R.string.price_history_collapse_text)
            expandCollapseButton.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_arrow_up))
            expandCollapseAction = "hide_tap"
        } else {
            expandCollapseButton.showHideText.setText(R.string.price_history_expand_text)
            expandCollapseButton.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_arrow_down))
            expandCollapseAction = "show_tap"
        }
        expandCollapseButton.root.setOnClickListener {
            val eventProperties = mapOf(
                "vin" to vehicle.vin,
                "trackingParams" to vehicle.trackingParams
            )
            analytics.trackEvent(EngagementEvent(
                sourcePage,
                "price_analysis",
                expandCollapseAction,
                eventProperties
            ))
            // The rebuild calls configureExpandCollapseButton again, which updates the text, the
            // arrow and the logged action for the new state.
            isExpanded = !isExpanded
            updateDisplayedHistory(vehicle)
        }
    }

    private fun getDeltaSpannable(delta: Int?): Spannable {
        // A rise in price is red, a drop is green, and zero or null is black.
        val priceColor = when {
            delta == null -> context.getColor(R.color.black)
            delta > 0 -> context.getColor(R.color.ALRED1)
            delta < 0 -> context.getColor(R.color.ALGREEN2)
            else -> context.getColor(R.color.black)
        }

        // When CurrencyUtils.formatInt yields null, the row reads "Listed" instead of an amount.
        val deltaText = CurrencyUtils.formatInt(delta) ?: "Listed"
        val builder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(priceColor)
        val start = builder.length
        builder.append(deltaText)
        builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannableString.valueOf(builder)
    }

    /**
     * There are three cases: no day count hides both fields; fewer than two entries shows the
     * new-listing label in place of the count; otherwise the count is shown with its label.
     */
    private fun updateDaysOnMarketDisplay(daysOnMarket: Int?, priceChangeCount: Int) {
        if (daysOnMarket == null) {
            binding.daysOnMarketCount.visibility = View.GONE
            binding.daysOnMarketText.visibility = View.GONE
            return
        } else if (priceChangeCount < 2) {
            binding.daysOnMarketCount.text = SpannableStringBuilder().apply {
                // The new-listing label is drawn at about 78% of the count's normal text size.
                val smallerTextSpan = RelativeSizeSpan(0.7777778f)
                val start = length
                append(context.getString(R.string.price_history_new_listing))
                setSpan(smallerTextSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.daysOnMarketText.visibility = View.GONE
        } else {
            // Grouped in the device locale, so 1234 shows as "1,234" under a US locale.
            binding.daysOnMarketCount.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(daysOnMarket)
            binding.daysOnMarketText.visibility = View.VISIBLE
        }
        binding.daysOnMarketCount.visibility = View.VISIBLE
    }

    private fun getPriceSpannable(
        index: Int,
        priceChange: RealTimePriceChanges
    ): Spannable {
        // The newest price is plain black. Older prices are grey and struck through, since they no
        // longer apply.
        if (index == 0) {
            return SpannableStringBuilder().apply {
                val colorSpan = ForegroundColorSpan(context.getColor(R.color.black))
                val start = length
                append(CurrencyUtils.formatInt(priceChange.price))
                setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannableString.valueOf(it) }
        } else {
            return SpannableStringBuilder().apply {
                val colorSpan = ForegroundColorSpan(context.getColor(R.color.grey2))
                val colorStart = length
                val strikeSpan = StrikethroughSpan()
                // Both spans start at the same offset and cover the whole appended amount.
                val strikeStart = length
                append(CurrencyUtils.formatInt(priceChange.price))
                setSpan(strikeSpan, strikeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannableString.valueOf(it) }
        }
    }

    private fun parseDate(date: String): Date? {
        return try {
            // Only the leading yyyy-MM-dd part is read, with a US locale. Any parse exception
            // gives null, which puts the entry at the end of the sort.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Text for one row, already formatted and styled so that building a row only has to assign it.
     */
    class PriceHistoryValue(
        val date: String,
        val delta: Spannable,
        val price: Spannable
    )
}
