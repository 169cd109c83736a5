package com.valrilor.autolist.filters

import androidx.annotation.StringRes

import com.valrilor.autolist.utils.params.Param

/**
 * For a single-filter section, use constructor with headerRes, param
 *
 * For a node of categories, use constructor with headerRes, params
 */
class FilterSectionConfig(
    @StringRes val headerRes: Int,
    val params: List<Param>,
    val isAlwaysOpen: Boolean = false,
    val exploreFilterOpenState: Boolean = false,
    // Filter view should render without a separate title.
    val hideTitle: Boolean = false,
    val showDivider: Boolean = false,
    val filterChildrenWithDefaultLogic: Boolean = false,
    val forceShowChildren: Boolean = false,
) {
    /**
     * Wraps the single param in a one-element list, so both forms expose params the same way. The
     * defaults match the primary constructor.
     */
    constructor(
        @StringRes headerRes: Int,
        params: Param,
        isAlwaysOpen: Boolean = false,
        exploreFilterOpenState: Boolean = false,
        hideTitle: Boolean = false,
        showDivider: Boolean = false,
    ) : this(headerRes, listOf(params), isAlwaysOpen, exploreFilterOpenState, hideTitle, showDivider)
}
