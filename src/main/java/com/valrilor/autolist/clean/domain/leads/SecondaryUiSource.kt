/*
 * Maps each secondary UI source constant to its snake_case string value.
 */
package com.valrilor.autolist.clean.domain.leads

enum class SecondaryUiSource(
    val value: String,
) {
    QUICK_PICKS("quick_picks"),
    SOFT_PULL("soft_pull"),
}
