/*
 * Lets a fragment report a call-to-action tap to whoever listens for "fragment_request_key". It
 * does this by posting a Bundle whose "cta_action" names the tap and whose optional "feature"
 * names its source. The listening key differs from the "vdp_fragment_request_key" that VdpActivity
 * listens on.
 */
package com.valrilor.autolist.vdp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
interface VdpCtaClickListener {

    fun Fragment.onPrimaryCtaTap() {
        val result = Bundle().apply {
            putString("cta_action", "cta_tap")
        }
        // The result goes to the fragment's parent FragmentManager, which keeps only the latest
        // result for a key until a listener takes it.
        setFragmentResult("fragment_request_key", result)
    }

    /**
     * The feature string is passed through unchanged for the listener to tell call sources apart.
     */
    fun Fragment.onPhoneCtaClick(feature: String) {
        val result = Bundle().apply {
            putString("cta_action", "call_phone")
            putString("feature", feature)
        }
        setFragmentResult("fragment_request_key", result)
    }

    fun Fragment.onClickOff(feature: String) {
        val result = Bundle().apply {
            putString("cta_action", "click_off")
            putString("feature", feature)
        }
        setFragmentResult("fragment_request_key", result)
    }

    fun Fragment.onPricingDetailsClick() {
        val result = Bundle().apply {
            putString("cta_action", "pricing_details")
        }
        setFragmentResult("fragment_request_key", result)
    }

    companion object
}
