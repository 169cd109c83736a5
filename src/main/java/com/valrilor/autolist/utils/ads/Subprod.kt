/*
 * Names the listing screen an ad request targets, sent as subprod.
 */
package com.valrilor.autolist.utils.ads

enum class Subprod(val value: String) {
    SRP("srp"),
    VDP("vdp")
}
