package com.valrilor.autolist.utils.params

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.LocalizationUtils
import com.valrilor.autolist.utils.Query

/**
 * The BooleanOptionsParam represents url params that only require a new label when set to true.
 * When set to false, the corresponding url param is omitted from the query.
 */
class BooleanOptionsParam(
    paramName: String,
    titleResId: Int
) : SingleOptionsParam(
    paramName,
    0,
    titleResId,
    arrayOf(null, "true"),
    LocalizationUtils.getStrings(R.string.no, R.string.yes)
) {

    override fun extractDisplayLabelWithTitle(
        query: Query,
        showDefaultLabel: Boolean,
        isTitleAfter: Boolean
    ): String? {
        // When set, only the title is shown. When unset, there is no label.
        return if (isYes(query)) {
            AutoList.getApp().getString(titleResId!!)
        } else {
            null
        }
    }

    fun isYes(query: Query): Boolean {
        // Value index 0 is null, so any non-null extracted value counts as yes.
        return extractValue(query) != null
    }

    /**
     * False maps to null and true maps to "true".
     */
    fun extractStringValue(value: Boolean) = if (value) values[1] else values[0]
}
