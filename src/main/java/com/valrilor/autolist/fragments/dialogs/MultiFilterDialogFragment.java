/*
 * Shows a checkbox list built from a MultiOptionsParam and reports the checked values through a
 * fragment result under MULTI_FILTER_DIALOG. init stores the param, the title and the initial
 * selections in the arguments. onCreate restores the selection set from saved state or from those
 * arguments, and onCreateDialog maps the set to checked flags and keeps it in step with each tap.
 * Accept, Clear and Cancel each post a bundle built by buildResultBundle. Subclasses can replace
 * the values and labels shown by overriding getParamValues and getParamLabels.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.google.common.collect.Lists;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashSet;

public class MultiFilterDialogFragment extends BaseDialogFragment {

    protected MultiOptionsParam param;
    protected int titleId;
    @NonNull
    protected HashSet<String> selectedValues = new HashSet<>();


    @NonNull
    private Bundle buildResultBundle(ArrayList<String> keys, ArrayList<String> labels) {
        Bundle result = new Bundle();
        result.putParcelable("param", param);
        result.putStringArrayList("selectedValues", keys);
        result.putStringArrayList("selectedLabels", labels);
        return result;
    }

    /**
     * @param savedInstance is always checked first, because if it is not null, that means this is
     *                        restoring from a config change, and should override whatever we do from our arguments (from another fragment).
     * @param arguments     is where the values sent from another fragment are held. First time dialog is opened, those
     *                        values will be sent here.
     * @return List of selected values.
     */
    private ArrayList<String> getSelectedValuesByPriority(Bundle savedInstance, Bundle arguments) {
        boolean hasSavedValuesFromConfigChange = savedInstance != null
            && savedInstance.getStringArrayList("selectedValues") != null;
        boolean hasSelectedValuesFromInitialization = arguments != null
            && arguments.getStringArrayList("selectedValues") != null;

        if (hasSavedValuesFromConfigChange) {
            return savedInstance.getStringArrayList("selectedValues");
        } else if (hasSelectedValuesFromInitialization) {
            return arguments.getStringArrayList("selectedValues");
        } else {
            return new ArrayList<>();
        }
    }

    private void onClearClicked(DialogInterface dialog, int which) {
        onClearClick();
    }

    private void onAcceptClicked(DialogInterface dialog, int which) {
        onPositiveClick();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        onCancelClick();
    }

    public static MultiFilterDialogFragment newInstance(@NonNull MultiOptionsParam param,
                                                        Integer labelResId,
                                                        @NonNull ArrayList<String> selectedValues) {
        MultiFilterDialogFragment newDialog = new MultiFilterDialogFragment();
        newDialog.init(param, labelResId, selectedValues);
        return newDialog;
    }

    public String[] getParamLabels() {
        return param.labels;
    }

    public String[] getParamValues() {
        return param.values;
    }


    /**
     * labelResId is unboxed by putInt, so it must be non-null.
     */
    public void init(MultiOptionsParam param, Integer labelResId, ArrayList<String> initialSelections) {
        Bundle args = new Bundle();
        args.putParcelable("param", param);
        args.putStringArrayList("selectedValues", initialSelections);
        args.putInt("titleId", labelResId);
        setArguments(args);
    }

    public void onCancelClick() {
        Bundle args = buildResultBundle(new ArrayList<>(), new ArrayList<>());
        // Cancel sends empty lists like Clear does, but wasCanceled lets the receiver tell the two
        // apart.
        args.putBoolean("wasCanceled", true);
        getParentFragmentManager().setFragmentResult("MULTI_FILTER_DIALOG", args);
    }

    public void onClearClick() {
        Bundle args = buildResultBundle(new ArrayList<>(), new ArrayList<>());
        getParentFragmentManager().setFragmentResult("MULTI_FILTER_DIALOG", args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.param = arguments.getParcelable("param");
            this.titleId = arguments.getInt("titleId");
        }
        ArrayList<String> initialSelections = getSelectedValuesByPriority(savedInstanceState, arguments);
        selectedValues = new HashSet<>(initialSelections);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setTitle(titleId);

        // The flags are sized by the labels but filled by the values, so both arrays must have the
        // same length and order.
        boolean[] rehydratedSelectedValues = new boolean[getParamLabels().length];
        for (int i = 0; i < getParamValues().length; i++) {
            rehydratedSelectedValues[i] = selectedValues.contains(getParamValues()[i]);
        }
        String[] paramLabels = getParamLabels();
        // which is the tapped row's position and is used to find the value at the same position.
        DialogInterface.OnMultiChoiceClickListener listener = (dialog, which, isChecked) -> {
            String paramValue = getParamValues()[which];
            if (isChecked) {
                selectedValues.add(paramValue);
            } else {
                selectedValues.remove(paramValue);
            }
        };
        // Multi-choice items: labels, listener, checked states
        dialogBuilder.setMultiChoiceItems(paramLabels, rehydratedSelectedValues, listener);

        dialogBuilder.setPositiveButton(R.string.accept,
            this::onAcceptClicked);

        // init does not set isCancelable, so Clear is shown unless a caller adds that flag to the
        // arguments.
        if (getArguments() != null && getArguments().getBoolean("isCancelable", false)) {
            dialogBuilder.setNegativeButton(R.string.cancel, this::onCancelClicked);
        } else {
            dialogBuilder.setNegativeButton(com.valrilor.autolist.R.string.clear,
                this::onClearClicked);
        }

        Dialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void onMultiParamSelected(Bundle selectedArgs) {
        final String multiParamDialog = "MULTI_FILTER_DIALOG";
        getParentFragmentManager().setFragmentResult(multiParamDialog, selectedArgs);
    }

    public void onPositiveClick() {
        // For a disjunctive param, checking every option is sent as a clear: with 4 options and
        // all 4 checked, the receiver gets empty lists.
        if (param.isDisjunctive() && selectedValues.size() == getParamValues().length) {
            onClearClick();
            return;
        }
        // The key order follows the HashSet, not the order of the options.
        ArrayList<String> keys = Lists.newArrayList(selectedValues);
        Bundle args = buildResultBundle(keys, param.convertSelectedValuesToLabels(selectedValues));
        onMultiParamSelected(args);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that getSelectedValuesByPriority reads first, so the checks
        // survive recreation.
        outState.putStringArrayList("selectedValues", Lists.newArrayList(selectedValues));
    }

    /** Implemented by the screens that open the dialog and apply its selection. */
    public interface SelectionListener {
        void onMultiParamSelected(MultiOptionsParam param, java.util.List<String> ids, java.util.List<String> names);
    }

}
