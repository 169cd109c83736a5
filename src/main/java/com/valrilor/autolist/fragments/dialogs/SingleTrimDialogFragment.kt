/*
 * Shows trim names in a single-choice filter dialog, using each name as both label and value. The
 * list is stored in the fragment arguments, so onCreate can restore it after the no-argument
 * constructor recreates the fragment.
 */
package com.valrilor.autolist.fragments.dialogs

import android.os.Bundle
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams

class SingleTrimDialogFragment(selectedValue: String?, values: List<String>) : SingleFilterDialogFragment() {
    private var trimValues: List<String> = values

    constructor() : this(null, emptyList())

    init {
        init(SearchParams.TRIM_SINGLE, selectedValue, R.string.trim_label)
        // If arguments is null, nothing is stored and onCreate later reads an empty list.
        arguments?.putStringArrayList("values", ArrayList(values))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trimValues = arguments?.getStringArrayList("values").orEmpty()
    }

    /**
     * Labels and values come from one list, so index i gives a matching pair.
     */
    override fun getLabels(): Array<String> = trimValues.toTypedArray()
    override fun getValues(): Array<String> = trimValues.toTypedArray()

    companion object {
        fun newInstance(selectedValue: String?, trimOptions: List<String>) =
            SingleTrimDialogFragment(selectedValue, trimOptions)
    }
}
