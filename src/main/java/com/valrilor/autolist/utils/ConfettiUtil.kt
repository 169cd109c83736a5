package com.valrilor.autolist.utils

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.emitters.StreamEmitter
import nl.dionsegijn.konfetti.models.Size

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
        // Each call adds its own overlay, which is removed once its confetti has ended.
        konfettiView.onParticleSystemUpdateListener = object : OnParticleSystemUpdateListener {
            override fun onParticleSystemStarted(view: KonfettiView, system: ParticleSystem, activeSystems: Int) {}

            override fun onParticleSystemEnded(view: KonfettiView, system: ParticleSystem, activeSystems: Int) {
                if (activeSystems == 0) view.post { viewGroup.removeView(view) }
            }
        }
        viewGroup.addView(konfettiView)
        // Read after addView. It is 0 if the viewGroup has not been laid out.
        val screenWidth = viewGroup.width.toFloat()

        konfettiView.build()
            .addColors(fettiColors)
            .setDirection(0.0, 359.0)
            .setSpeed(5f, 10f)
            .setFadeOutEnabled(true)
            .addShapes(Shape.Circle, Shape.Square)
            .addSizes(Size(8))
            // Spawn area runs 50px past both side edges.
            .setPosition(-50f, screenWidth + 50f, -50f, null)
            .streamFor(700, viewGroup.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
    }

    /**
     * Celebrate with confetti in a [ConfettiFragment], which dismisses itself shortly after.
     */
    fun celebrateWithConfettiFragment(activity: FragmentActivity) {
        ConfettiFragment.show(activity)
    }
}
