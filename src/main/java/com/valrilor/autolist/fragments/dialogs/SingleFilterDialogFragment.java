/*
 * Shows a single-choice list from a SingleOptionsParam and reports the tapped option at once, with
 * no confirm button. The choice goes both to a host activity that implements SelectionListener and
 * to a fragment result under SingleFilterDialogSelection, and then the dialog closes. Labels and
 * values are parallel arrays read from the param, and initialValue marks the starting row.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.valrilor.autolist.utils.params.SingleOptionsParam;

import androidx.appcompat.app.AlertDialog;

import org.apache.commons.lang3.ArrayUtils;

public class SingleFilterDialogFragment extends BaseDialogFragment {

    protected SelectionListener selectionListener;
    private SingleOptionsParam param;
    private int titleId;
    private String initialValue;

    private void selectOption(DialogInterface dialog, int which) {
        // which is the tapped row, so labels and values must share the same order.
        String selectedValue = getValues()[which];
        if (selectionListener != null) {
            selectionListener.onSingleParamSelected(param, selectedValue, getLabels()[which]);
        }
        Bundle result = new Bundle();
        result.putString("selectedOptionKey", selectedValue);
        // The fragment result carries only the value; the label goes to the listener alone.
        getParentFragmentManager().setFragmentResult("SingleFilterDialogSelection", result);
        dismissAllowingStateLoss();
    }

    public static SingleFilterDialogFragment newInstance(SingleOptionsParam param,
                                                         String initialValue,
                                                         int titleId) {
        SingleFilterDialogFragment newDialog = new SingleFilterDialogFragment();
        newDialog.init(param, initialValue, titleId);
        return newDialog;
    }

    public String[] getLabels() {
        return param.labels;
    }

    public String[] getValues() {
        return param.values;
    }

    public void init(SingleOptionsParam param, String initialValue, int titleId) {
        Bundle args = new Bundle();
        args.putParcelable("param", param);
        args.putString("initialValue", initialValue);
        args.putInt("titleId", titleId);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectionListener) {
            this.selectionListener = (SelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments are used without a null check, so the fragment must be created through
        // newInstance or init.
        param = args.getParcelable("param");
        titleId = args.getInt("titleId");
        initialValue = args.getString("initialValue");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!isAdded()) {
            return null;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(titleId);

        // ArrayUtils.indexOf returns -1 when initialValue is not among the values, and a checked
        // index of -1 leaves every row unchecked.
        int indexOfSelectedItem = ArrayUtils.indexOf(getValues(), initialValue);
        String[] labels = getLabels();
        // Single-choice items: labels, listener, checked index
        dialogBuilder.setSingleChoiceItems(labels, indexOfSelectedItem,
                (dialog, which) -> selectOption(dialog, which));

        Dialog dialog = dialogBuilder.create();
        // Tapping outside dismisses the dialog without reporting a choice.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectionListener = null;
    }

    /**
     * This interface can be implemented by anything that must receive an option selection event.
     */
    public interface SelectionListener {
        void onSingleParamSelected(SingleOptionsParam param, String optionValue, String optionLabel);
    }
}
