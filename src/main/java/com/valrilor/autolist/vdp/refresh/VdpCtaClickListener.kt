/*
 * Default Fragment extensions that report CTA taps to whoever listens on FRAGMENT_REQUEST_KEY.
 * Each one builds a Bundle whose VDP_CTA_ACTION entry names the action, adds FEATURE where a
 * caller supplies one, and posts it with setFragmentResult. A listener registered for that key
 * receives each Bundle, and a result posted while no listener is started is held until one is.
 */
package com.valrilor.autolist.vdp.refresh

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

interface VdpCtaClickListener {

    fun Fragment.onPrimaryCtaTap() {
        val bundle = Bundle()
        // Carries only the action; the receiver tells actions apart by these string values.
        bundle.putString(VDP_CTA_ACTION, CLICK_CTA)
        setFragmentResult(FRAGMENT_REQUEST_KEY, bundle)
    }

    fun Fragment.onPhoneCtaClick(feature: String) {
        val bundle = Bundle()
        bundle.putString(VDP_CTA_ACTION, CALL_PHONE)
        bundle.putString(FEATURE, feature)
        setFragmentResult(FRAGMENT_REQUEST_KEY, bundle)
    }

    fun Fragment.onPricingDetailsClick() {
        val bundle = Bundle()
        bundle.putString(VDP_CTA_ACTION, PRICING_DETAILS)
        setFragmentResult(FRAGMENT_REQUEST_KEY, bundle)
    }

    fun Fragment.onClickOff(feature: String) {
        val bundle = Bundle()
        bundle.putString(VDP_CTA_ACTION, CLICK_OFF_ACTION)
        bundle.putString(FEATURE, feature)
        setFragmentResult(FRAGMENT_REQUEST_KEY, bundle)
    }

    /**
     * VDP_CTA_ACTION and FEATURE are Bundle keys; the other constants, except the request key, are
     * action values.
     */
    companion object {
        const val VDP_CTA_ACTION = "cta_action"
        const val PRICING_DETAILS = "pricing_details"
        const val CALL_PHONE = "call_phone"
        const val CLICK_OFF_ACTION = "click_off"
        const val FEATURE = "feature"
        const val CLICK_CTA = "cta_tap"
        const val FRAGMENT_REQUEST_KEY = "fragment_request_key"
    }
}
