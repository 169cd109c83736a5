package com.valrilor.autolist.utils

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import unnamed.ConfettiLauncher
import unnamed.KonfettiView
import unnamed.Shape
import unnamed.ShapeType
import unnamed.Size

/**
 * Utility for launching confetti animations, either directly inside a ViewGroup
 * or through a [ConfettiFragment].
 */
class ConfettiUtil {
    /**
     * Unparseable entries are dropped instead of throwing.
     */
    private val fettiColors = arrayOf(
        "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#2196F3",
        "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
        "#FFEB3B", "#FFC107", "#FF9800", "#FF5722"
    ).mapNotNull { hex ->
        try {
            Color.parseColor(hex)
        } catch (ignored: IllegalArgumentException) {
            null
        }
    }

    /**
     * Celebrates with a confetti animation. This is fired once.
     *
     * @param viewGroup The ViewGroup to attach the confetti overlay to
     */
    fun celebrateWithConfetti(viewGroup: ViewGroup) {
        val konfettiView = KonfettiView(viewGroup.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = null
            // A high elevation draws the overlay above siblings with lower elevation.
            elevation = 50f
        }
        // This class never removes the overlay, so each call adds another view.
        viewGroup.addView(konfettiView)
        // Read after addView. It is 0 if the viewGroup has not been laid out.
        val screenWidth = viewGroup.width.toFloat()

        ConfettiLauncher(konfettiView).apply {
            colors = fettiColors.toIntArray()
            velocityGenerator.apply {
                minAngle = Math.toRadians(0.0)
                maxAngle = Math.toRadians(359.0)
            }
            setVelocityRange()
            fader.fadeOut = true
            setRenderers(ShapeType.CIRCLE, Shape.SQUARE)
            setSizes(Size(8))
            positionGenerator.apply {
                minX = -50f
                // Spawn area runs 50px past both side edges.
                maxX = screenWidth + 50f
                minY = -50f
            }
        }.attachEmitter()
    }

    /**
     * Celebrate with confetti in a [ConfettiFragment], which dismisses itself shortly after.
     */
    fun celebrateWithConfettiFragment(activity: FragmentActivity) {
        ConfettiFragment.show(activity)
    }
}
