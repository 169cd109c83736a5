/*
 * Lists the ad slots, each with an identifier, its accepted AdSize options and the inline value
 * sent as inLine targeting.
 */
package com.valrilor.autolist.ads

import com.google.android.gms.ads.AdSize

// Ad slots with their identifier, supported sizes and inline position.
enum class AdSlot(
    val value: String,
    val sizes: Array<AdSize>,
    val inline: String,
) {
    MBOX1("m-box-1", MBOX_SIZES, "1"),
    MBOX2("m-box-2", MBOX_SIZES, "2"),
    BREAKER("m-box-breaker", MBOX_SIZES, "4"),
    ADHESION("m-adhesion", ADHESION_SIZES, "3"),
    PHOTO("m-box-1-photo", ADHESION_SIZES, "5");
}

/**
 * Box slots accept banner or medium rectangle, and adhesion and photo accept only banner.
 */
internal val MBOX_SIZES = arrayOf(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE)
internal val ADHESION_SIZES = arrayOf(AdSize.BANNER)
