/*
 * Shows a yes/no survey question. Tapping a box records its answer, fades that box's text and
 * drops and enlarges its image, then asks the listener to submit the slide. Afterwards every
 * animated property is restored so the view can be shown again.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class FirstTimeFinancingContentView(context: Context) : BaseSurveyContentView(context) {
    lateinit var yesBoxView: View
    lateinit var noBoxView: View

    lateinit var yesTextView: TextView
    lateinit var noTextView: TextView

    lateinit var yesImageView: ImageView
    lateinit var noImageView: ImageView

    /**
     * Holds "Yes" or "No" after a tap and stays null until one happens.
     */
    var answer: String? = null

    init {
        init(context)
    }

    /**
     * Both boxes are disabled first, so a second tap cannot start an overlapping animation or
     * overwrite the answer.
     */
    private fun animateClick(textView: TextView, imageView: ImageView, answer: String) {
        yesBoxView.isEnabled = false
        noBoxView.isEnabled = false
        this.answer = answer

        val fadeOut = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f)
                .setDuration(400)
        val moveDown = ObjectAnimator.ofFloat(imageView, "translationY", 0f, 70f)
                .setDuration(400)
        // Overshoot tension 3 carries the image past the 70 px drop before it settles back at 70.
        moveDown.interpolator = OvershootInterpolator(3f)

        val scaleBigger = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f))
                .setDuration(100)

        val animatorSet = AnimatorSet()
        animatorSet.play(fadeOut).with(moveDown)
        // The 100 ms scale-up is given a 370 ms delay through after, placing it near the end of
        // the 400 ms fade and drop.
        animatorSet.play(scaleBigger).with(moveDown).after(370)
        animatorSet.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // The slide is submitted before the reset, while the views are still animated. The
                // reset then re-enables both boxes.
                listener?.submitSlide()
                resetViews()
            }
        })

        animatorSet.start()
    }

    private fun resetViews() {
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

    override fun init(context: Context) {
        View.inflate(context, R.layout.survey_yes_no_layout, this)

        ButterKnife.bind(this, this)

        yesBoxView.setOnClickListener { animateClick(yesTextView, yesImageView, "Yes")}
        noBoxView.setOnClickListener { animateClick(noTextView, noImageView, "No")}
    }
}
