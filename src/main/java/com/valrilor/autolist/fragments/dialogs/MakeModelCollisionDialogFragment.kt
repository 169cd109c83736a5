/*
 * Handles a make and model change that clashes with the chosen body styles. Resetting clears the
 * body styles, and rolling back restores make and model from the initial query through the same
 * ResolutionListener calls.
 */
package com.valrilor.autolist.fragments.dialogs

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query

class MakeModelCollisionDialogFragment : FilterCollisionDialogFragment() {
    override fun clearConflictingFieldMsgResId(): Int = R.string.clear_body_style

    override fun resetConflictingParams() {
        // Sending an empty list clears every selected body style.
        resolutionListener?.onSetBodyStyles(arrayListOf(), false)
    }

    /**
     * With no initial query, both values are null, so rolling back clears make and model.
     * resetOthers is true in both cases.
     */
    override fun rollBackChange() {
        resolutionListener?.apply {
            onSetMakeModel(
                initialQuery?.let { SearchParams.MAKE.extractValue(it) },
                initialQuery?.let { SearchParams.MODEL.extractValue(it) },
                true
            )
        }
    }

    companion object {
        fun newInstance(initialQueryParam: Query?, newQuery: Query?): MakeModelCollisionDialogFragment =
            MakeModelCollisionDialogFragment().apply {
                init(initialQueryParam, newQuery)
            }
    }
}
