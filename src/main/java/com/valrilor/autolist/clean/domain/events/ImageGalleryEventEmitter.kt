/*
 * Sends one analytics event when the image gallery is viewed, with fixed engagement fields plus
 * the source page and the device category.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics

class ImageGalleryEventEmitter(
    private val analytics: Analytics,
) {
    fun logImageGalleryView(sourcePage: String, isTablet: Boolean) {
        val properties = mapOf(
            "event_type" to "vdp_engagement",
            "engagement_type" to "photo_list_view",
            "feature" to "core_product",
            "source_page" to sourcePage,
            "device_category" to if (isTablet) "tablet" else "mobile",
        )
        analytics.trackEvent("vdp_engagement", properties)
    }
}
