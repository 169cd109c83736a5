/*
 * A toolbar whose look follows a progress value. applyTransition maps that value onto a
 * crossfading edit icon, a transparent-to-white background, a grey-to-black title and the status
 * bar icon style. The two color animators are not played over time. Their fraction is set
 * directly, and their update listeners push each interpolated color onto the views. An insets
 * listener pads the inflated layout below the status bar or display cutout.
 */
package com.valrilor.autolist.mygarage

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ToolbarMyGarageBinding

class MyGarageToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : Toolbar(context, attributeSet, defStyle) {

    val binding = ToolbarMyGarageBinding.inflate(LayoutInflater.from(context), this)

    private val backgroundAnimator = ValueAnimator.ofArgb(
        context.getColor(R.color.transparent),
        context.getColor(R.color.white)
    ).apply {
        addUpdateListener(::updateBackgroundColor)
        pause()
    }

    private val textColorAnimator = ValueAnimator.ofArgb(
        context.getColor(R.color.grey4),
        context.getColor(R.color.black)
    ).apply {
        addUpdateListener(::updateTextColor)
        pause()
    }

    private fun updateBackgroundColor(animator: ValueAnimator) {
        setBackgroundColor(animator.animatedValue as Int)
    }

    private fun updateTextColor(animator: ValueAnimator) {
        binding.myGarageTitle.setTextColor(animator.animatedValue as Int)
    }

    init {
        setContentInsetsRelative(0, 0)
        setBackgroundColor(context.getColor(R.color.transparent))
        // Below API 28 the cutout counts as 0, and a missing cutout is dropped by listOfNotNull.
        // For example, a cutout of 80 and a status bar of 63 give a top padding of 80. The insets
        // are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val cutoutInsetTop = insets.displayCutout?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.safeInsetTop
                } else {
                    0
                }
            }
            val statusBarInsetTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // pad by the larger of the cutout and status bar insets
            val windowInsets = listOfNotNull(cutoutInsetTop, statusBarInsetTop).maxOrNull() ?: 0
            binding.root.setPadding(0, windowInsets, 0, 0)
            insets
        }
    }

    fun applyTransition(percentage: Float) {
        // Only the upper end is clamped, so 1.4 acts as 1 and gives a white background and a black
        // title. The context must be an Activity for the window cast below.
        val clippedPercentage = minOf(percentage, 1f)
        with(clippedPercentage) {
            binding.editIcon.setCrossfade(this)
            backgroundAnimator.setCurrentFraction(this)
            textColorAnimator.setCurrentFraction(this)
            // Light status bar appearance turns on at three quarters of the transition, once the
            // background is mostly white.
            val lightStatusBars = clippedPercentage >= 0.75f
            val windowInsetsController = WindowInsetsControllerCompat((context as Activity).window, this@MyGarageToolbar)
            windowInsetsController.isAppearanceLightStatusBars = lightStatusBars
        }
    }

    fun setEditClickListener(listener: () -> Unit) {
        binding.editIcon.setOnClickListener { listener() }
    }
}
