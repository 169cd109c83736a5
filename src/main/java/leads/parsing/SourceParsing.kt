/*
 * Both functions search the enum's entries in order for an equal value. Matching is exact and
 * case-sensitive, so "VDP" gives null.
 */
package leads.parsing

import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.clean.domain.leads.UISource

/**
 * A lead's UI sources as they travel in a quick picks request URI: each string is an enum entry's
 * value ("vdp", "quick_picks"); a string that names no entry gives null.
 */
fun parseUISource(value: String): UISource? = UISource.values().firstOrNull { it.value == value }

fun parseSecondaryUiSource(value: String): SecondaryUiSource? =
    SecondaryUiSource.values().firstOrNull { it.value == value }
