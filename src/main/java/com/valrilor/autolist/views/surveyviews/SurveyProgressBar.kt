/*
 * Drives a progress bar whose filled part is bounded by a guideline inflated from a binding. Each
 * updateProgress call turns a step position into a fraction and animates the guideline's percent
 * from where it sits now to that fraction over half a second.
 */
package com.valrilor.autolist.views.surveyviews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.valrilor.autolist.databinding.SurveyProgressBarBinding
import kotlin.math.ceil

class SurveyProgressBar
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
  ) : ConstraintLayout(context, attrs, defStyle) {
    private val redProgressBar: Guideline =
      SurveyProgressBarBinding.inflate(LayoutInflater.from(context), this, true).redProgressGuideline

    fun updateProgress(
      currentIndex: Int,
      size: Int,
    ) {
      // Step 3 of 7 (currentIndex 2) gives 3 / 7 × 100 ≈ 42.86, which is ceiled to 43 and animated
      // to 0.43.
      val progressPercentage = ((currentIndex + 1) / size.toDouble()) * 100
      val roundedPercentage = ceil(progressPercentage)
      val params = redProgressBar.layoutParams as ConstraintLayout.LayoutParams
      val currentPercent = params.guidePercent

      val animator =
        ObjectAnimator.ofFloat(
          redProgressBar,
          "guidelinePercent",
          currentPercent,
          (roundedPercentage / 100).toFloat(),
        )
      animator.duration = 500 // Animation duration in milliseconds
      animator.start()
    }
  }
