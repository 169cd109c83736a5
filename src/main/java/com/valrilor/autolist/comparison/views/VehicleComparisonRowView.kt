package com.valrilor.autolist.comparison.views

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.ViewVehicleComparisonRowBinding

/**
 * Base class for a comparison row with one value container per vehicle.
 * setup() stores the vehicles and calls populateValues(). Subclasses provide the values and the section label.
 */
abstract class VehicleComparisonRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewVehicleComparisonRowBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        // Converts 16dp to pixels. At density 2.0 that is 32px of padding on the left and on the
        // right.
        val horizontalPadding = (16 * resources.displayMetrics.density).toInt()
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    /**
     * Each ValueItem holds a drawableStart resource (nullable),
     * an optional onClick callback (the text is then underlined), and optional text sizing / coloring.
     * textSize is a Float (in sp) with a default of 16f.
     */
    data class ValueItem(
        val text: String? = null,
        val isBold: Boolean = false,
        val textSize: Float = 16f,
        @DrawableRes val drawableStart: Int? = null,
        val drawableSize: Int? = null,
        val textColorRes: Int? = null,
        val onClick: (() -> Unit)? = null
    )


    /**
     * Adds a TextView with the given text and styling, and applies a top margin
     * (equal to R.dimen.comparison_row_item_spacing) for every view after the first.
     */
    fun addValueTextView(container: LinearLayout, valueItem: ValueItem) {
        val tv = TextView(context)
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Apply top margin for rows that are not the first in the container.
        if (container.childCount > 0) {
            // The margin depends on the child count when the view is added, so the first item in
            // each container never gets it.
            params.topMargin = tv.resources.getDimensionPixelSize(R.dimen.comparison_row_item_spacing)
        }
        tv.layoutParams = params

        /**
         * A missing value is shown as "--".
         */
        val labelText = valueItem.text ?: "--"
        if (valueItem.onClick != null) {
            val spannable = SpannableString(labelText)
            // The underline covers the whole label, as a hint that only items with onClick respond
            // to taps.
            spannable.setSpan(
                UnderlineSpan(),
                0,
                spannable.length,
                0
            )
            tv.text = spannable
            tv.setOnClickListener { valueItem.onClick.invoke() }
        } else {
            tv.text = labelText
        }

        tv.textSize = valueItem.textSize
        /**
         * textColorRes must be a color resource. It defaults to white.
         */
        tv.setTextColor(tv.context.getColor(valueItem.textColorRes ?: R.color.white))


        // Apply bold typeface if specified.
        if (valueItem.isBold) {
            tv.typeface = tv.resources.getFont(R.font.titillium_bold)
        } else {
            tv.typeface = tv.resources.getFont(R.font.titillium)
        }

        // Apply drawable at start if provided.
        valueItem.drawableStart?.let { drawableId ->
            tv.context.getDrawable(drawableId)?.apply {
                // drawableSize is in pixels and overrides the default dimension. Bounds must be
                // set because setCompoundDrawablesRelative draws using the bounds, not the
                // intrinsic size. If getDrawable returns null, no drawable is set, but the padding
                // still is.
                val size = valueItem.drawableSize
                    ?: tv.resources.getDimensionPixelSize(R.dimen.comparison_row_drawable_size)
                setBounds(0, 0, size, size)
            }.also { drawable ->
                tv.setCompoundDrawablesRelative(drawable, null, null, null)
                tv.compoundDrawablePadding = tv.resources.getDimensionPixelSize(R.dimen.fragment_margin_vertical)
            }
        }

        container.addView(tv)
    }


    /**
     * Subclasses return a list of ValueItems for the given vehicle.
     */
    abstract fun getValuesForVehicle(vehicle: Vehicle?): List<ValueItem>

    /**
     * Subclasses return the section label resource.
     */
    @get:StringRes
    abstract val sectionLabelResId: Int

    /**
     * These stay null until setup() runs, so getValuesForVehicle must accept null.
     */
    var vehicle1: Vehicle? = null
    var vehicle2: Vehicle? = null

    /** Fill the two vertical groups with the value rows. */
    open fun setup(vehicles: List<Vehicle>) {
        // The list needs at least two vehicles, or this throws IndexOutOfBoundsException.
        vehicle1 = vehicles[0]
        vehicle2 = vehicles[1]
        binding.sectionLabel.text = context.getString(sectionLabelResId)
        populateValues()
    }

    fun populateValues() {
        // Clearing first lets populateValues() run again without duplicating rows, and the first
        // new item again gets no top margin.
        binding.vehicle1ValuesContainer.removeAllViews()
        binding.vehicle2ValuesContainer.removeAllViews()
        val values1 = getValuesForVehicle(vehicle1)
        values1.forEach { valueItem ->
            addValueTextView(binding.vehicle1ValuesContainer, valueItem)
        }
        val values2 = getValuesForVehicle(vehicle2)
        values2.forEach { valueItem ->
            addValueTextView(binding.vehicle2ValuesContainer, valueItem)
        }
    }
}
