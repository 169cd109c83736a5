/*
 * Renders a vehicle's price history: a coloured total change, a days-on-market count and a
 * timeline of price changes that can be expanded or collapsed. The public showPriceHistory entry
 * point resets the collapsed state. It sorts the vehicle's changes newest first and turns each
 * into a preformatted PriceHistoryValue kept in priceChanges. updateDisplayedHistory then rebuilds
 * the row views from that list. Each expand/collapse tap sends an analytics event, flips
 * isExpanded and rebuilds only the rows, reusing the already formatted values.
 */
package com.valrilor.autolist.vdp.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.inSpans
import androidx.core.text.toSpannable
import androidx.core.view.isVisible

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

import androidx.core.content.ContextCompat

class PriceHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Injected in init; left uninitialized in edit mode, where no tap can reach
     * onExpandCollapseClicked.
     */
    @Inject lateinit var analytics: Analytics

    /**
     * The two-argument inflate attaches the layout's views to this view, so no separate addView is
     * needed.
     */
    private val binding = ViewPriceHistoryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Collapsed rows show at most three entries; reset to false on each new vehicle.
     */
    private var isExpanded: Boolean = false
    private var priceChanges: List<PriceHistoryValue> = emptyList()
    /**
     * Stored so the analytics event sent on a later tap names the page passed to the last
     * showPriceHistory call.
     */
    private var sourcePage: String = ""

    init {
        // Skipping injection in edit mode lets the layout preview render without the application
        // component.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    fun showPriceHistory(vehicle: Vehicle, sourcePage: String) {
        // Reset before the empty check so a new vehicle always starts collapsed, even if the view
        // is reused.
        isExpanded = false

        val realTimePriceChanges = vehicle.realTimePriceChanges
        if (realTimePriceChanges.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        this.sourcePage = sourcePage

        binding.totalPriceChangeText.text = SpannableStringBuilder(context.getString(R.string.total_price_change))
            .append(" ")
            .append(getDeltaSpannable(vehicle.totalPriceChange))
            .toSpannable()

        updateDaysOnMarketDisplay(vehicle.timeOnMarket, realTimePriceChanges.size)
        showPriceHistory(realTimePriceChanges, vehicle)
    }

    /**
     * A null day count hides both views. Fewer than two changes shows the new-listing label in
     * place of a number. Otherwise the count is formatted with the default locale's grouping, e.g.
     * 1234 becomes "1,234" in a US locale.
     */
    private fun updateDaysOnMarketDisplay(daysOnMarket: Int?, priceChangeCount: Int) {
        if (daysOnMarket == null) {
            binding.daysOnMarketCount.visibility = View.GONE
            binding.daysOnMarketText.visibility = View.GONE
            return
        }

        when {
            priceChangeCount < 2 -> {
                binding.daysOnMarketCount.text = SpannableStringBuilder()
                    .inSpans(RelativeSizeSpan(0.7777778f)) {
                        append(context.getString(R.string.price_history_new_listing))
                    }
                // The trailing label is hidden because the new-listing text replaces the number
                // rather than qualifying it.
                binding.daysOnMarketText.visibility = View.GONE
            }
            else -> {
                val formattedNumber = NumberFormat.getNumberInstance(Locale.getDefault()).format(daysOnMarket)
                binding.daysOnMarketCount.text = formattedNumber
                binding.daysOnMarketText.visibility = View.VISIBLE
            }
        }

        // Shared by both branches; needed because an earlier null call may have hidden it.
        binding.daysOnMarketCount.visibility = View.VISIBLE
    }

    private fun showPriceHistory(history: List<RealTimePriceChanges>, vehicle: Vehicle) {
        // A single entry has no change to show, so the empty-state group replaces the list.
        if (history.size == 1) {
            binding.emptyViewGroup.visibility = View.VISIBLE
            binding.priceChangeGroup.visibility = View.GONE
            return
        }

        // The comparator swaps o2 and o1 to sort in descending order. Because compareValues ranks
        // null lowest, entries whose date fails to parse end up last. Index 0 is then the newest
        // change, which getPriceSpannable treats as the current price.
        priceChanges = history
            // sort from newest to oldest
            .sortedWith { o1, o2 ->
                compareValues(
                    parseDate(o2.date),
                    parseDate(o1.date)
                )
            }
            .withIndex()
            .map { (i, change) -> priceChangeToHistoryValue(i, change) }

        binding.emptyViewGroup.visibility = View.GONE
        binding.priceChangeGroup.visibility = View.VISIBLE
        updateDisplayedHistory(vehicle)
    }

    /**
     * The button is refreshed first so its label and tracked action match the isExpanded value
     * used to build the rows.
     */
    private fun updateDisplayedHistory(vehicle: Vehicle) {
        updateExpandCollapseButton(vehicle)

        // Cleared first because this runs on every toggle; otherwise rows would pile up.
        binding.changeList.removeAllViews()
        buildHistoryRowViews().forEach { binding.changeList.addView(it) }
    }

    private fun priceChangeToHistoryValue(index: Int, priceChange: RealTimePriceChanges) = PriceHistoryValue(
        date = priceChange.dateFormatted,
        delta = getDeltaSpannable(priceChange.delta),
        price = getPriceSpannable(index, priceChange),
    )

    private fun updateExpandCollapseButton(vehicle: Vehicle) {
        // Expanding only matters when there are more rows than the collapsed limit of three taken
        // in buildHistoryRowViews.
        if (priceChanges.size > 3) {
            configureExpandCollapseButton(vehicle)
        } else {
            binding.expandCollapseButton.root.visibility = View.GONE
        }
    }

    private fun configureExpandCollapseButton(vehicle: Vehicle) {
        val buttonBinding = binding.expandCollapseButton
        buttonBinding.root.visibility = View.VISIBLE

        // Records the tap that is about to happen, not the current state: "show_tap" while
        // collapsed, "hide_tap" while expanded.
        val action: String
        if (isExpanded) {
            buttonBinding.showHideText.setText(R.string.price_history_collapse_text)
            buttonBinding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_arrow_up))
            action = "hide_tap"
        } else {
            buttonBinding.showHideText.setText(R.string.price_history_expand_text)
            buttonBinding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_arrow_down))
            action = "show_tap"
        }

        // Replaces any earlier listener, so the captured action always matches the current state.
        buttonBinding.root.setOnClickListener { onExpandCollapseClicked(action, vehicle) }
    }

    private fun onExpandCollapseClicked(action: String, vehicle: Vehicle) {
        // Tracked before toggling so the event reflects the state the user tapped from.
        analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                "price_analysis",
                action,
                mapOf("vin" to vehicle.vin, "trackingParams" to vehicle.trackingParams)
            )
        )
        isExpanded = !isExpanded
        updateDisplayedHistory(vehicle)
    }

    /**
     * Increases show in red, decreases in green, and zero or null in black. When formatInt yields
     * null, the text falls back to "Listed".
     */
    private fun getDeltaSpannable(delta: Int?): Spannable {
        val colorInt = when {
            delta == null -> context.getColor(R.color.black)
            delta > 0 -> context.getColor(R.color.ALRED1)
            delta < 0 -> context.getColor(R.color.ALGREEN2)
            else -> context.getColor(R.color.black)
        }

        return SpannableStringBuilder()
            .inSpans(ForegroundColorSpan(colorInt)) {
                append(CurrencyUtils.formatInt(delta) ?: "Listed")
            }
            .toSpannable()
    }

    /**
     * Only the newest entry (index 0) shows a plain black price; older prices are grey and struck
     * through as superseded.
     */
    private fun getPriceSpannable(index: Int, priceChange: RealTimePriceChanges): Spannable {
        return if (index == 0) {
            SpannableStringBuilder()
                .inSpans(ForegroundColorSpan(context.getColor(R.color.black))) {
                    append(CurrencyUtils.formatInt(priceChange.price))
                }
                .toSpannable()
        } else {
            SpannableStringBuilder()
                .inSpans(ForegroundColorSpan(context.getColor(R.color.grey2))) {
                    inSpans(StrikethroughSpan()) {
                        append(CurrencyUtils.formatInt(priceChange.price))
                    }
                }
                .toSpannable()
        }
    }

    private fun parseDate(date: String): Date? {
        return try {
            // A fixed US locale keeps the numeric pattern from being parsed with locale-specific
            // digits. Any parse failure returns null, which the sort places last.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
        } catch (exception: Exception) {
            null
        }
    }

    private fun buildHistoryRowViews(): List<ViewGroup> {
        // Collapsed mode shows the three newest changes, because priceChanges is already sorted
        // newest first.
        val changes = if (isExpanded) priceChanges else priceChanges.take(3)

        return changes.mapIndexed { i, change ->
            ViewPriceHistoryRowBinding.inflate(LayoutInflater.from(context), binding.changeList, false).apply {
                dateText.text = change.date
                deltaText.text = change.delta
                currentPriceText.text = change.price
                // The connector lines join rows into one timeline. With three rows, row 0 shows
                // only its trailing line, row 1 shows both, and row 2 shows only its leading line.
                leadingLine.isVisible = i != 0
                trailingLine.isVisible = i < changes.size - 1
                // Only the first (current) row gets the dot. Clearing the tint and padding lets
                // the drawable show in its own colours at full size.
                priceHistoryIcon
                    .takeIf { i == 0 }
                    ?.let {
                        it.setImageDrawable(context.getDrawable(R.drawable.current_price_indicator_dot))
                        it.imageTintList = null
                        it.setPadding(0, 0, 0, 0)
                    }
            }.root
        }
    }

    /**
     * One row's preformatted text, built once per showPriceHistory call and reused across
     * expand/collapse rebuilds.
     */
    class PriceHistoryValue(
        val date: String,
        val delta: Spannable,
        val price: Spannable
    )
}
