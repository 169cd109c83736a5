/*
 * Presents a yes and a no box. Tapping one disables both, runs the selection animation on the
 * tapped side's text and image, and only when that animation ends reports "yes" or "no" to the
 * listener and restores both sides. The views are bound once in init from the inflated binding.
 */
package com.valrilor.autolist.views.surveyviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.databinding.SurveyYesNoLayoutBinding
import com.valrilor.autolist.utils.AnimationUtils
import javax.inject.Inject

class SurveyYesNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var animationUtils: AnimationUtils

    /**
     * Notified only after the selection animation ends; while it is null, the animation still runs
     * and the views still reset.
     */
    var listener: OnClickListener? = null

    val yesBoxView: View
    val yesTextView: TextView
    val yesImageView: ImageView
    val noBoxView: View
    val noTextView: TextView
    val noImageView: ImageView

    interface OnClickListener {
        fun onYesNoClick(selection: String)
    }

    init {
        // Injection is skipped in the layout editor preview, so animationUtils stays unset there.
        if (!isInEditMode) {
            (AutoList.getApp().component as DaggerAutoListComponent).inject(this)
        }
        val binding = SurveyYesNoLayoutBinding.inflate(LayoutInflater.from(context), this)
        yesBoxView = binding.yesBoxView
        yesTextView = binding.textViewYes
        yesImageView = binding.imageViewYes

        noBoxView = binding.noBoxView
        noTextView = binding.textViewNo
        noImageView = binding.imageViewNo

        yesBoxView.setOnClickListener { handleClick(yesTextView, yesImageView, "yes") }
        noBoxView.setOnClickListener { handleClick(noTextView, noImageView, "no") }
    }

    fun handleClick(
        clickedTextView: TextView,
        clickedImageView: ImageView,
        selection: String,
    ) {
        // Both boxes are disabled so a second tap during the animation cannot start another
        // animation or report a second answer; resetViews enables them again.
        yesBoxView.isEnabled = false
        noBoxView.isEnabled = false

        val animatorListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The selection is reported before the reset, so the listener sees it while both
                // boxes are still disabled.
                listener?.onYesNoClick(selection)
                resetViews()
            }
        }

        animationUtils
            .animateSurveySelection(
                selectedTextView = clickedTextView,
                selectedImageView = clickedImageView,
                listener = animatorListener,
            )
    }

    /**
     * Puts both sides back to full opacity, zero vertical offset and unit scale, and enables both
     * boxes, so the view can take another answer.
     */
    fun resetViews() {
        yesBoxView.isEnabled = true
        noBoxView.isEnabled = true

        yesTextView.alpha = 1f
        noTextView.alpha = 1f

        yesImageView.translationY = 0f
        yesImageView.scaleX = 1f
        yesImageView.scaleY = 1f
        noImageView.translationY = 0f
        noImageView.scaleX = 1f
        noImageView.scaleY = 1f
    }
}
