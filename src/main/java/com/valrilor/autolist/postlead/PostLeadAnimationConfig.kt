package com.valrilor.autolist.postlead

/**
 * Fixed durations. Every instance holds the same constant values.
 */
class PostLeadAnimationConfig {
    /**
     * The delay duration, in milliseconds
     */
    val delayDurationLongMs = 1000L

    /**
     * The fade duration, in milliseconds
     */
    val fadeDurationMs = 500L
}
