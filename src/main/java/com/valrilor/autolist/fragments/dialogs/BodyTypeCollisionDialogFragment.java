/*
 * Resolves a body-type filter conflict through the resolution listener. Rolling back puts back the
 * single body type read from the starting query, while resetting clears make and model so the new
 * body type can stand.
 */
package com.valrilor.autolist.fragments.dialogs;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;

import java.util.Collections;

public class BodyTypeCollisionDialogFragment extends FilterCollisionDialogFragment {
    @Override
    public void rollBackChange() {
        FilterCollisionDialogFragment.ResolutionListener listener = this.resolutionListener;
        if (listener != null) {
            // Wraps the old body type in a one-item list and passes applyNow as true, so the
            // listener reapplies it at once.
            listener.onSetBodyStyles(Collections.singletonList(SearchParams.INSTANCE.getBODY_TYPE().extractValue(this.initialQuery)), true);
        }
    }

    @Override
    public void resetConflictingParams() {
        FilterCollisionDialogFragment.ResolutionListener listener = this.resolutionListener;
        if (listener != null) {
            // Both make and model become null, with allowChangeMain false.
            listener.onSetMakeModel(null, null, false);
        }
    }

    @Override // com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment
    public int clearConflictingFieldMsgResId() {
        return R.string.clear_make_and_model;
    }
}
