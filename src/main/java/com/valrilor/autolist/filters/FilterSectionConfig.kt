package com.valrilor.autolist.filters

import androidx.annotation.StringRes

import com.valrilor.autolist.utils.params.Param

/**
 * For a single-filter section, use constructor with titleRes, param
 *
 * For a node of categories, use constructor with titleRes, params
 */
class FilterSectionConfig(
    @StringRes val titleRes: Int,
    val params: List<Param>,
    val expandByDefault: Boolean = false,
    val isExplorePage: Boolean = false,
    // Filter view should render without a separate title.
    val hideTitle: Boolean = false,
) {
    /**
     * Wraps the single param in a one-element list, so both forms expose params the same way. The
     * defaults match the primary constructor.
     */
    constructor(
        @StringRes titleRes: Int,
        param: Param,
        expandByDefault: Boolean = false,
        isExplorePage: Boolean = false,
        hideTitle: Boolean = false,
    ) : this(titleRes, listOf(param), expandByDefault, isExplorePage, hideTitle)
}
