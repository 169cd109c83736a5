/*
 * Single-choice dialog for picking a body type, which checks each pick against a list of allowed
 * types. An allowed pick, or a null pick, just closes the dialog. Any other pick opens a collision
 * dialog built from the current query and a copy carrying the new value. That dialog calls back
 * here: restoring the old body type re-checks its row and forwards it to the selection listener,
 * while clearing make and model closes this dialog.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.models.BodyTypes;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.params.SingleOptionsParam;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class BodyTypeDialogFragment extends SingleFilterDialogFragment implements FilterCollisionDialogFragment.ResolutionListener {
    public Query query;
    public ArrayList<String> validBodyTypes = new ArrayList<>();

    public static BodyTypeDialogFragment newInstance(ArrayList<String> validTypes, String selectedBodyType, Query initialQuery) {
        // A null list falls back to every value of the body-type param, so every non-null pick
        // counts as allowed.
        if (validTypes == null) {
            validTypes = new BodyTypes(SearchParams.INSTANCE.getBODY_TYPE().values);
        }
        BodyTypeDialogFragment fragment = new BodyTypeDialogFragment();
        fragment.init(SearchParams.INSTANCE.getBODY_TYPE(), selectedBodyType, R.string.body_type_label);
        // Relies on init having created the arguments bundle; onCreate reads back these same keys.
        Bundle arguments = fragment.getArguments();
        arguments.putStringArrayList("validBodyTypes", validTypes);
        arguments.putParcelable("query", initialQuery);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.validBodyTypes = bundle.getStringArrayList("validBodyTypes");
        this.query = (Query) bundle.getParcelable("query");
        // The dialog keeps its own Query built from the one stored in the arguments.
        this.query = new Query(this.query);
    }

    public void onSingleParamSelected(SingleOptionsParam param, String value, String label) {
        if (value == null || this.validBodyTypes.contains(value)) {
            dismissAllowingStateLoss();
            return;
        }
        Query currentQuery = this.query;
        // With no query there is nothing to compare against, so the pick is ignored and the dialog
        // stays open.
        if (currentQuery != null) {
            Query newQuery = new Query(currentQuery);
            newQuery.setParam(param.name, value);
            BodyTypeCollisionDialogFragment collisionDialogFragment = new BodyTypeCollisionDialogFragment();
            collisionDialogFragment.init(this.query, newQuery);
            collisionDialogFragment.show(getFragmentManager(), "subDialog");
        }
    }

    @Override // com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment.ResolutionListener
    public void onSetBodyStyles(List<String> newBodyTypes, boolean applyNow) {
        // An empty list means no body type. That matches no option, so nothing changes.
        String newBodyType = newBodyTypes.isEmpty() ? null : newBodyTypes.get(0);
        // Does nothing unless the dialog is an AlertDialog.
        if (getDialog() instanceof AlertDialog) {
            // A value that is not among the options gives -1 and is skipped. For example,
            // restoring "sedan" checks its row and passes the param, "sedan" and its label on.
            int index = ArrayUtils.indexOf(getValues(), newBodyType);
            if (index >= 0) {
                ((AlertDialog) getDialog()).getListView().setItemChecked(index, true);
                if (this.selectionListener != null) {
                    SingleOptionsParam singleOptionsParam = SearchParams.INSTANCE.getBODY_TYPE();
                    this.selectionListener.onSingleParamSelected(singleOptionsParam, newBodyType, singleOptionsParam.getLabelFromValue(newBodyType, true));
                }
            }
        }
    }

    @Override // com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment.ResolutionListener
    public void onSetMakeModel(String make, String model, boolean allowChangeMain) {
        dismissAllowingStateLoss();
    }
}
