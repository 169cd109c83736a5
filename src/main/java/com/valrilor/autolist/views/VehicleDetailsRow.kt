/*
 * Displays one label/value detail line. The value text is applied later, on the view's message
 * queue, with a fade animation. `setText` records the last value, and `show()` later reads that
 * value to decide whether the row is visible.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.databinding.VehicleDetailsRowBinding
import com.valrilor.autolist.utils.AnimationUtils

import java.util.Locale

import javax.inject.Inject

class VehicleDetailsRow
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    @Inject
    lateinit var animationUtils: AnimationUtils

    @JvmField internal var labelView: TextView
    @JvmField var valueView: TextView

    /** Last value set, used by show() to decide visibility. */
    private var detailValue: String? = null

    init {
        // In the layout editor injection is skipped, so `animationUtils` stays uninitialized and
        // the posted runnable would throw if it ran there.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        val binding = VehicleDetailsRowBinding.inflate(LayoutInflater.from(context), this)

        labelView = binding.vehicleDetailsLabel
        valueView = binding.vehicleDetailsValue
    }

    fun show() {
        visibility =
            when {
                // A blank but non-empty value such as " " still makes the row visible, although
                // `setText` skipped drawing it.
                detailValue.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
    }

    fun hide() {
        visibility = View.GONE
    }

    /** Set the label text and the capitalized, trimmed value text. */
    fun setText(
        label: String,
        value: String?,
    ) {
        // The value is stored before the blank check, so `show()` reflects it even when the
        // on-screen texts are left as they were.
        detailValue = value
        if (value.isNullOrBlank()) {
            return
        }

        // Capitalization happens before trimming. "automatic" becomes "Automatic", but " manual"
        // stays lowercase because its first character is a space, and only then is it trimmed.
        val runnable = Runnable {
            labelView.text = label

            val capitalizedString =
                value.replaceFirstChar {
                    if (it.isLowerCase()) {
                        it.titlecase(Locale.getDefault())
                    } else {
                        it.toString()
                    }
                }
            animationUtils.fadeOldTextIntoNewText(valueView, capitalizedString.trim())
        }

        post(runnable)
    }
}
