/*
 * Single-choice trim filter that uses the given trim list as both labels and values, so the stored
 * selection is the same as the label shown.
 */
package com.valrilor.autolist.fragments.dialogs

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams

class SingleTrimDialogFragment(selectedValue: String?, values: List<String>) : SingleFilterDialogFragment() {
    private val trimValues: List<String> = values

    /**
     * Runs at construction, setting the TRIM_SINGLE param, the selected value and the title before
     * any lifecycle callback.
     */
    init {
        init(SearchParams.TRIM_SINGLE, selectedValue, R.string.trim_label)
    }

    override fun getLabels(): Array<String> = trimValues.toTypedArray()
    override fun getValues(): Array<String> = trimValues.toTypedArray()

    companion object {
        fun newInstance(selectedValue: String?, trimOptions: List<String>) =
            SingleTrimDialogFragment(selectedValue, trimOptions)
    }
}
