/*
 * Handles a new body style that clashes with the current make and model. resetConflictingParams
 * clears make and model through the listener, and rollBackChange restores the body styles held in
 * the initial query. The base class keeps both queries passed to init.
 */
package com.valrilor.autolist.fragments.dialogs

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query

class BodyStyleCollisionDialogFragment : FilterCollisionDialogFragment() {
    override fun clearConflictingFieldMsgResId(): Int = R.string.clear_make_and_model

    override fun resetConflictingParams() {
        resolutionListener?.onSetMakeModel(null, null, false)
    }

    override fun rollBackChange() {
        // Nothing is sent when there is no initial query or it yields no body style values.
        // Otherwise the old list replaces the current one.
        initialQuery?.getMultiParamValues(SearchParams.BODY_STYLE)?.let {
            resolutionListener?.onSetBodyStyles(it, true)
        }
    }

    companion object {
        fun newInstance(initialQueryParam: Query?, newQuery: Query?): BodyStyleCollisionDialogFragment =
            BodyStyleCollisionDialogFragment().apply {
                init(initialQueryParam, newQuery)
            }
    }
}
