/*
 * A rounded, elevated card showing how many vehicles a search found, with a button to save the
 * search. The host sets saveClickListener and should call updateVehicleCount before
 * updateVisibility, since the display event reports the stored vehicleCount. A save click notifies
 * the listener and switches the button to a disabled saved look. updateVisibility restores the
 * unsaved look each time the bar is shown, so the saved look lasts only until then.
 */
package com.valrilor.autolist.searchalerts

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.core.text.toSpannable

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.SavedSearchBarBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.ALButton
import com.google.android.material.card.MaterialCardView

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

class SaveSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to the card.
     */
    private val binding: SavedSearchBarBinding = SavedSearchBarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    @Inject
    lateinit var analytics: Analytics

    var saveClickListener: SaveSearchBarClickListener? = null

    var vehicleCount: Int = 0

    init {
        // Injection runs in init, so analytics is set before any visibility update can use it.
        AutoList.getApp().component.inject(this)
        radius = ViewUtils.dipsToPixels(16f).toFloat()
        elevation = ViewUtils.dipsToPixels(4f).toFloat()
        setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white))
        isClickable = true
        // A transparent ripple keeps the clickable card from showing touch feedback.
        rippleColor = ContextCompat.getColorStateList(context, R.color.transparent)
        binding.saveSearchButton.setOnClickListener(onSaveSearchClick(binding.saveSearchButton))
    }

    /**
     * Each click notifies the listener first and then disables the button, so it cannot fire again
     * until updateVisibility re-enables it.
     */
    private fun onSaveSearchClick(button: ALButton): OnClickListener = OnClickListener {
        saveClickListener?.onSaveClick()
        button.isEnabled = false
        context.getDrawable(R.drawable.heart_red)?.let { button.icon = it }
        ContextCompat.getColorStateList(context, R.color.ALRED1)?.let { button.iconTint = it }
        button.text = context.getString(R.string.search_saved)
        button.setButtonStyle(ALButton.ButtonStyle.SECONDARY_OUTLINED)
    }

    interface SaveSearchBarClickListener {
        fun onSaveClick()
    }

    fun updateVehicleCount(count: Int) {
        vehicleCount = count

        val vehicle_count = NumberFormat.getInstance(Locale.getDefault()).format(count)
        // Counts of 1000 or more show as the formatted 1000 plus a plus sign, e.g. 2345 becomes
        // "1,000+" in an English locale, while smaller counts are shown exactly.
        val savedSearchVehicleCount = if (count >= 1000) {
            NumberFormat.getInstance(Locale.getDefault()).format(1000L) + "+"
        } else {
            vehicle_count
        }

        binding.vehicleCount.text = SpannableStringBuilder()
            .inSpans(CustomTypeFaceSpan(context, R.font.titillium_bold)) {
                // The count is bold and 1.2857143 times the surrounding text size; the label
                // appended after it keeps the default style.
                inSpans(RelativeSizeSpan(1.2857143f)) {
                    append(savedSearchVehicleCount)
                }
            }
            .append(" ")
            .append(context.getString(R.string.save_search_bar_text))
            .toSpannable()
    }

    fun updateVisibility(shouldHide: Boolean, sourcePage: String) {
        visibility = if (shouldHide) GONE else VISIBLE

        // Hiding does nothing further; only showing resets the button and logs a display event
        // with the last stored count.
        if (visibility == VISIBLE) {
            binding.saveSearchButton.apply {
                isEnabled = true
                context.getDrawable(R.drawable.heart_hollow)?.let { icon = it }
                ContextCompat.getColorStateList(context, R.color.white)?.let { iconTint = it }
                text = context.getString(R.string.save_search)
                setButtonStyle(ALButton.ButtonStyle.SECONDARY_BLUE)
            }

            val viewMetaData = mapOf(
                "category" to "footer",
                "action" to "display",
                "label" to "feature_view",
                "value" to mapOf("vehicles_found" to vehicleCount),
                "owner" to "autolist-mobile",
            )

            analytics.trackEvent(
                PageViewEvent(
                    sourcePage = sourcePage,
                    viewType = "feature_view",
                    eventContext = viewMetaData,
                    feature = "saved_search_banner",
                ),
            )
        }
    }
}
