package com.valrilor.autolist.quickpicks

/**
 * Lead submission completes after progressBarDurationMs plus contactedTextDurationMs, which is
 * 1700 ms.
 */
class QuickPicksAnimationConfig {
    /**
     * The duration for the progressbar animation when submitting a lead in Quick Picks
     */
    val progressBarDurationMs = 1000L

    /**
     * The duration for the contacted text to linger in the view
     */
    val contactedTextDurationMs = 700L
}
