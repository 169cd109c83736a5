/*
 * A ConstraintLayout row that inflates its own layout into itself and shows a status icon with
 * summary and details text. setValues fills these in and can optionally recolour both texts.
 */
package com.valrilor.autolist.vdp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrilor.autolist.databinding.ViewVehicleHistoryItemBinding

class VehicleHistoryItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Passing this as the parent attaches the inflated children directly to this view.
        ViewVehicleHistoryItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setValues(@DrawableRes imageRes: Int, summaryValue: String, detailsValue: String, @ColorRes textColorRes: Int?) {
        // bind finds the child views that init already added, so no binding field is needed.
        val binding = ViewVehicleHistoryItemBinding.bind(this)
        binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(context, imageRes))
        binding.summary.text = summaryValue
        binding.details.text = detailsValue
        // A null colour keeps the layout's text colours. A ColorStateList is used so the colour
        // can follow the view's state.
        textColorRes?.let {
            val textColorStateList: ColorStateList? = ContextCompat.getColorStateList(context, it)
            binding.summary.setTextColor(textColorStateList)
            binding.details.setTextColor(textColorStateList)
        }
    }
}
