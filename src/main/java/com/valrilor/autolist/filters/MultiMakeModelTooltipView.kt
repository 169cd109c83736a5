/*
 * Shows a dismissible tooltip about multi make/model filtering only if local storage has not yet
 * recorded it as shown, and records it as shown whenever the view is constructed. The layout is
 * inflated into this view once, in init. setupForFilters later restyles those same views as a
 * black rounded bubble with a visible pointer, lifted above its neighbours.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.TooltipMultiMakeModelBinding
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.ViewUtils

import javax.inject.Inject

class MultiMakeModelTooltipView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyle) {
    @Inject
    lateinit var storage: LocalStorage

    init {
        if (!isInEditMode) {
            // Injection has to run before init reads storage below.
            AutoList.getApp().component.inject(this)
        }
        val tooltipView = TooltipMultiMakeModelBinding.inflate(LayoutInflater.from(context), this)
        tooltipView.closeButton.setOnClickListener { visibility = View.GONE }
        // The tooltip is only shown the first time
        visibility = if (storage.shownMultiMakeModelTooltip()) View.GONE else View.VISIBLE
        // The flag is set on construction rather than on close, so the next instance hides itself
        // even if the user never tapped close.
        storage.markShownMultiMakeModelTooltip()
    }

    fun setupForFilters() {
        val topMargin = ViewUtils.dipsToPixels(20f)
        val horizontalMargin = ViewUtils.dipsToPixels(16f)
        val maxBottomMargin = ViewUtils.dipsToPixels(100f)
        // bind(this) attaches to the views inflated in init instead of inflating a second copy.
        val binding = TooltipMultiMakeModelBinding.bind(this)
        binding.tooltipBody.setBackgroundResource(R.drawable.round_corners_background)
        binding.tooltipBody.backgroundTintList = ContextCompat.getColorStateList(context, R.color.black)
        binding.tooltipBody.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin)
        binding.tooltipPointer.visibility = View.VISIBLE
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        translationZ = ViewUtils.dipsToPixels(4f).toFloat()
        // Negative margins pull the bubble 20dp above its slot and let it extend up to 100dp over
        // the content below; translationZ keeps it drawn on top.
        layoutParams.setMargins(horizontalMargin, topMargin * -1, horizontalMargin, maxBottomMargin * -1)
        this.layoutParams = layoutParams
    }

}
