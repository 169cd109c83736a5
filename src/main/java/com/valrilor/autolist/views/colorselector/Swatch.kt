/*
 * Builds a selectable color swatch view from an optional ColorSpec. It pads itself and inflates
 * its layout. When a spec is given, it shows a round color blob over a drop shadow, a label and an
 * accessibility description. createImageDrawable layers the shadow under the blob, and for shiny
 * specs getColorBlobWithGradient lays an oval top-to-bottom gradient over the blob. The selection
 * state decides whether the selector view is shown.
 */
package com.valrilor.autolist.views.colorselector

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ColorSwatchLayoutBinding
import com.valrilor.autolist.utils.ViewUtils

class Swatch @JvmOverloads constructor(
    context: Context,
    colorSpecItem: ColorSpec? = null,
    attrs: AttributeSet? = null,
    styleAttr: Int = 0
) : RelativeLayout(context, attrs, styleAttr) {
    /**
     * Set once in init from the inflated binding, then shown or hidden by setSelected.
     */
    private val selector: View
    @JvmField
    var name: String? = null

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        selector.visibility = if (selected) VISIBLE else GONE
    }

    private fun createImageDrawable(
        context: Context,
        colorSpecItem: ColorSpec
    ): Drawable {
        // Gives the oval a square 96dp intrinsic size, so it is drawn as a circle at its natural
        // size.
        val diameterInPx = ViewUtils.dipsToPixels(96f)

        val color = ContextCompat.getColor(context, colorSpecItem.colorResourceId)
        val colorBlob = ShapeDrawable()
            .apply {
                shape = OvalShape()
                paint.color = color
                intrinsicHeight = diameterInPx
                intrinsicWidth = diameterInPx
            }

        val imageDrawable = if (colorSpecItem.isShiny) {
            getColorBlobWithGradient(context, colorBlob)
        } else colorBlob

        val illustration = LayerDrawable(
            arrayOf(
                ContextCompat.getDrawable(context, R.drawable.swatch_shadow),
                imageDrawable
            )
        )

        val padding = ViewUtils.dipsToPixels(6f)
        // Layer 1 is the color image. Insetting its right and bottom by 6dp leaves the shadow
        // layer showing at the bottom-right.
        illustration.setLayerInset(1, 0, 0, padding, padding)
        return illustration
    }

    private fun getColorBlobWithGradient(
        context: Context,
        colorDrawable: ShapeDrawable
    ): Drawable {
        val gradientOverlay = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.transparent),
                ContextCompat.getColor(context, R.color.white_53)
            )
        )
            .apply {
                shape = GradientDrawable.OVAL
            }
        return LayerDrawable(arrayOf(colorDrawable, gradientOverlay))
    }

    init {
        val padding = ViewUtils.dipsToPixels(12f)
        val halfPadding = ViewUtils.dipsToPixels(6f)

        // The bottom padding is half the other sides: 12dp on the top, left and right, and 6dp on
        // the bottom.
        setPadding(padding, padding, padding, halfPadding)

        val binding =
            ColorSwatchLayoutBinding.inflate(LayoutInflater.from(context), this)
        selector = binding.swatchSelector

        // Without a spec the swatch keeps only its padding and inflated layout, with no name,
        // drawable, label or description.
        if (colorSpecItem != null) {
            name = colorSpecItem.name
            binding.swatchColorBlob.setImageDrawable(
                createImageDrawable(
                    context,
                    colorSpecItem
                )
            )
            contentDescription = colorSpecItem.name
            background = ContextCompat.getDrawable(context, R.drawable.darken_on_press)

            binding.swatchName.text = colorSpecItem.label
        }
    }
}
