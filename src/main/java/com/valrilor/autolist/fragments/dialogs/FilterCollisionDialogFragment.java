/*
 * Abstract dialog warning that the make and model in a new query are not offered in its body
 * style, with the message built from newQuery's display labels. init must store both queries as
 * arguments before the fragment is created, and onCreate reads them back. OK calls the subclass's
 * rollBackChange and dismisses; the other button, labeled by the subclass, calls
 * resetConflictingParams. The dialog cannot be cancelled, so one of the two must be chosen. The
 * host activity becomes resolutionListener if it implements the interface, and the reference is
 * dropped on detach.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.utils.Query;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Locale;

public abstract class FilterCollisionDialogFragment extends BaseDialogFragment {

    public interface ResolutionListener {
        void onSetBodyStyles(@NonNull List<String> selectedBodyStyles, boolean clearFilters);
        void onSetMakeModel(String make, String model, boolean clearFilters);
    }

    private Query newQuery;
    protected Query initialQuery;
    protected ResolutionListener resolutionListener;

    public abstract int clearConflictingFieldMsgResId();

    public abstract void resetConflictingParams();

    public abstract void rollBackChange();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a host implementing ResolutionListener is kept; otherwise the field stays null, and
        // subclasses must check it before use.
        if (context instanceof ResolutionListener)
            resolutionListener = (ResolutionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Requires init to have run: with no arguments bundle this line throws a
        // NullPointerException.
        initialQuery = args.getParcelable("initialQuery");
        newQuery = args.getParcelable("newQuery");
    }

    public String getMessage() {
        // With make A, model B and body style C in newQuery, the message reads "A B
        // <is_not_available_as_a text> C".
        return String.format(
                Locale.getDefault(),
                "%s %s %s %s",
                SearchParams.INSTANCE.getMAKE().extractDisplayLabel(newQuery),
                SearchParams.INSTANCE.getMODEL().extractDisplayLabel(newQuery),
                getString(R.string.is_not_available_as_a),
                SearchParams.INSTANCE.getBODY_STYLE().extractDisplayLabel(newQuery)
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!isAdded()) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getMessage());

        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
            rollBackChange();
            // dismissAllowingStateLoss lets the dismissal go through even after the host's state
            // has been saved.
            dismissAllowingStateLoss();
        });

        builder.setNegativeButton(clearConflictingFieldMsgResId(), (dialog, id) -> resetConflictingParams());

        Dialog dialog = builder.create();
        // Both flags are needed: the first blocks the back key and the second blocks taps outside,
        // so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void init(Query initialQuery, Query newQuery) {
        Bundle args = new Bundle();
        args.putParcelable("initialQuery", initialQuery);
        args.putParcelable("newQuery", newQuery);
        this.setArguments(args);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        resolutionListener = null;
    }
}
