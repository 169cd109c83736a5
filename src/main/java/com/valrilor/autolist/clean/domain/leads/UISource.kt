/*
 * Fixed set of screen sources, each mapped to a lowercase string value.
 */
package com.valrilor.autolist.clean.domain.leads

enum class UISource(val value: String) {
    VDP("vdp"),
    SRP("srp"),
    FAVORITES("favorites"),
    SINGLE_PROVIDER_SRP("single_provider_srp"),
}
