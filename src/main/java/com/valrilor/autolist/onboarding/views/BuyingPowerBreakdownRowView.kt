/*
 * A horizontal row made of a label and a value; each is kept in a property whose setter also
 * updates its text view.
 */
package com.valrilor.autolist.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valrilor.autolist.databinding.BuyingPowerBreakdownRowBinding

class BuyingPowerBreakdownRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: BuyingPowerBreakdownRowBinding = BuyingPowerBreakdownRowBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds a string resource id. The default 0 is never pushed to the view; only values assigned
     * later are.
     */
    var label: Int = 0
        set(value) {
            field = value
            binding.rowLabel.setText(value)
        }

    var value: String = ""
        set(value) {
            field = value
            binding.rowValue.text = value
        }

    init {
        orientation = HORIZONTAL
        // The row fills the parent's width and wraps its content height unless the parent replaces
        // these params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
