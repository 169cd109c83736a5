package com.valrilor.autolist.ads

/**
 * Manages the closed state of the adhesion ad per UX context.
 */
class AdhesionAdStateManager {

    // Separate flags for each context - private to this class
    private var srpAdClosed: Boolean = false
    private var vdpAdClosed: Boolean = false

    /**
     * Clears the closed state for the given context.
     */
    fun clearAdClosedForContext(adUxContext: AdUxContext) {
        when (adUxContext) {
            AdUxContext.SRP -> srpAdClosed = false
            AdUxContext.VDP -> vdpAdClosed = false
            AdUxContext.DEFAULT -> {
                // No persistent state needed for DEFAULT context
            }
        }
    }

    /**
     * Records that the user closed the ad in the given context; DEFAULT keeps no state.
     */
    fun markAdClosedForContext(adUxContext: AdUxContext) {
        when (adUxContext) {
            AdUxContext.SRP -> srpAdClosed = true
            AdUxContext.VDP -> vdpAdClosed = true
            AdUxContext.DEFAULT -> {}
        }
    }

    fun isAdClosedForContext(adUxContext: AdUxContext): Boolean = when (adUxContext) {
        AdUxContext.SRP -> srpAdClosed
        AdUxContext.VDP -> vdpAdClosed
        AdUxContext.DEFAULT -> false
    }
}
