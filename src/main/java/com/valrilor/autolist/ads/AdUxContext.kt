package com.valrilor.autolist.ads

/**
 * Enum representing different UX contexts in which ads can be displayed.
 *
 * SRP = Search Results Page
 * VDP = Vehicle Detail Page
 */
enum class AdUxContext {
    SRP,
    VDP,
    DEFAULT
}
