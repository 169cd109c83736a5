package com.valrilor.autolist.utils.ads

import com.google.android.gms.ads.AdSize

/** Additional constants relevant to [AdSlot] can go in this file */

val AD_SIZE_SQUARE = AdSize(300, 300)
/**
 * Adhesion slots accept the standard 320x50 banner or a 320x80 unit.
 */
val ADHESION_SIZES = arrayOf(AdSize.BANNER, AdSize(320, 80))
val MBOX_SIZES = arrayOf(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, AD_SIZE_SQUARE)
