/*
 * Shows a row of seven grey bars with an active bar over them whose width is animated to match
 * survey progress. updateProgress turns a step index into a fraction and measures the bar row,
 * either now or after its next layout. animateProgress then starts a ValueAnimator from the
 * current width, and each frame rewrites the active view's width constraint. currentAnimator and
 * currentProgressWidth carry state between calls, and detaching cancels a running animation.
 */
package com.valrilor.autolist.views.surveyviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.SurveyProgressBarV2Binding
import com.valrilor.autolist.utils.ViewUtils

class SurveyProgressBarV2
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
  ) : ConstraintLayout(context, attrs, defStyle) {
    // Gap between neighbouring grey bars, also subtracted from the active bar's width.
    private val lineSpacing = ViewUtils.dipsToPixels(2f)
    private val inactiveContainer: LinearLayout
    private val activeProgressView: View
    private val inactiveBars: List<View>

    private var currentProgressWidth: Float = 0f
    private var currentAnimator: ValueAnimator? = null

    init {
      val binding = SurveyProgressBarV2Binding.inflate(LayoutInflater.from(context), this)
      inactiveContainer = binding.inactiveBarContainer
      activeProgressView = binding.activeProgressBar
      inactiveBars = createInactiveBars()
    }

    private fun calculateProgressPercentage(currentIndex: Int): Float {
      // Index 2 gives 3 / 7 ≈ 0.43; indexes of 6 or more give 1, and -1 or less give 0.
      return ((currentIndex + 1) / BAR_COUNT.toFloat()).coerceIn(0f, 1f)
    }

    private fun createProgressAnimator(
      startWidth: Float,
      targetWidth: Float,
    ): ValueAnimator {
      return ValueAnimator.ofFloat(startWidth, targetWidth).apply {
        duration = PROGRESS_ANIMATION_DURATION
        addUpdateListener { animation ->
          val animatedValue = animation.animatedValue as Float
          updateProgressBarWidth(animatedValue)
          // Stored so the next animation, or a call that changes nothing, knows where the bar
          // stands.
          currentProgressWidth = animatedValue
        }
      }
    }

    private fun updateProgressBarWidth(progressWidth: Float) {
      // With a 700 px container at 3/7 progress, progressWidth is 300 and the active bar gets 300
      // minus lineSpacing.
      val activeWidth = (progressWidth - lineSpacing).toInt()
      ConstraintSet().apply {
        // Cloning the current constraints keeps every other view's constraints intact when the set
        // is applied back.
        clone(this@SurveyProgressBarV2)
        constrainWidth(activeProgressView.id, activeWidth)
        applyTo(this@SurveyProgressBarV2)
      }
    }

    private fun getCurrentStartWidth(): Float {
      // Picks the width to animate from: a running animator's value, else the active view's
      // measured width, else the last stored width (0 before any progress).
      return when {
        currentAnimator?.isRunning == true ->
          currentAnimator?.animatedValue as? Float ?: currentProgressWidth
        activeProgressView.width > 0 -> activeProgressView.width.toFloat()
        else -> currentProgressWidth
      }
    }

    private fun cancelCurrentAnimation() {
      currentAnimator?.cancel()
      currentAnimator = null
    }

    private fun animateProgress(
      progressPercentage: Float,
      containerWidth: Int,
    ) {
      // Stops any earlier animation so two animators never write the width constraint at once.
      cancelCurrentAnimation()

      val progressWidth = progressPercentage * containerWidth
      val startWidth = getCurrentStartWidth()

      // An exact float match means no visible change, so only the stored width is updated.
      if (progressWidth == startWidth) {
        currentProgressWidth = progressWidth
        return
      }

      activeProgressView.visibility = VISIBLE
      currentAnimator =
        createProgressAnimator(startWidth, progressWidth).apply {
          start()
        }
    }

    fun updateProgress(currentIndex: Int) {
      val progressPercentage = calculateProgressPercentage(currentIndex)
      val containerWidth = inactiveContainer.width

      // A positive width is used at once. Otherwise a layout listener waits for the container to
      // be measured and removes itself on its first call, so later layouts do not replay this
      // progress.
      when {
        containerWidth > 0 -> {
          animateProgress(progressPercentage, containerWidth)
        }
        inactiveContainer.isLaidOut && !inactiveContainer.isLayoutRequested -> {
          if (inactiveContainer.width > 0) {
            animateProgress(progressPercentage, inactiveContainer.width)
          }
        }
        else -> {
          // Wait for the next layout pass before measuring the container
          inactiveContainer.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
              override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
              ) {
                v.removeOnLayoutChangeListener(this)
                val newWidth = inactiveContainer.width
                if (newWidth > 0) {
                  animateProgress(progressPercentage, newWidth)
                }
              }
            },
          )
        }
      }
    }

    private fun createInactiveBar(index: Int): View =
      View(context).apply {
        background =
          GradientDrawable().apply {
            setColor(context.getColor(R.color.grey3))
            cornerRadius = ViewUtils.dipsToPixels(16f).toFloat()
          }

        layoutParams =
          LinearLayout.LayoutParams(
            0,
            ViewUtils.dipsToPixels(4f),
            1f,
          ).apply {
            // Every bar but the last gets a trailing margin, giving six gaps across seven
            // equal-weight bars.
            if (index < BAR_COUNT - 1) {
              marginEnd = lineSpacing
            }
          }
      }

    private fun createInactiveBars(): List<View> {
      return (0 until BAR_COUNT).map { index ->
        createInactiveBar(index).also { bar ->
          inactiveContainer.addView(bar)
        }
      }
    }

    override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      // Keeps the update listener from changing constraints after the view leaves the window.
      cancelCurrentAnimation()
    }

    companion object {
      private const val BAR_COUNT = 7
      private const val PROGRESS_ANIMATION_DURATION = 500L
    }
  }
