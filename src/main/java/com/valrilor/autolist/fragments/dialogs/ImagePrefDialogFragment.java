/*
 * Shows a single-choice list of image loading options from a string array resource, with the
 * option matching the value given to newInstance preselected. A tap goes through onOptionChosen
 * and onOptionSelected to onSingleParamSelected. That method maps the index to its string, hands
 * the string to the host context if it implements SelectionListener, and dismisses the dialog.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.valrilor.autolist.R;

import org.apache.commons.lang3.ArrayUtils;

import androidx.appcompat.app.AlertDialog;

public class ImagePrefDialogFragment extends BaseDialogFragment {

    /**
     * Read from the arguments in onCreate. If it is null or matches no option, nothing is
     * preselected.
     */
    private String initialValue;
    /**
     * Set only when the attached context implements SelectionListener, and cleared in onDetach, so
     * a choice made without such a host reaches no one.
     */
    protected SelectionListener selectionListener;

    public static void onOptionChosen(ImagePrefDialogFragment fragment, DialogInterface dialog, int which) {
        fragment.onOptionSelected(dialog, which);
    }

    /**
     * paramIndex is the tapped list position and indexes the same array the dialog shows, so
     * position 2 yields the third option string.
     */
    private void onOptionSelected(DialogInterface dialogInterface, int paramIndex) {
        onSingleParamSelected(getValues()[paramIndex]);
    }

    public static ImagePrefDialogFragment newInstance(String value) {
        ImagePrefDialogFragment imgPrefDialogFragment = new ImagePrefDialogFragment();

        Bundle args = new Bundle();
        args.putString("initialValue", value);
        imgPrefDialogFragment.setArguments(args);

        return imgPrefDialogFragment;
    }

    /**
     * Loads the array from resources on every call, which requires the fragment to be attached.
     */
    public String[] getValues() {
        return this.getResources().getStringArray(R.array.image_loading_preference_options);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SelectionListener) {
            selectionListener = (SelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments exist, as newInstance sets them; a fragment built with the bare
        // constructor gets null from getArguments here.
        initialValue = getArguments().getString("initialValue");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.image_loading_title);
            // indexOf returns -1 when initialValue is not among the options, and -1 leaves no item
            // checked.
            int checkedItem = ArrayUtils.indexOf(getValues(), initialValue);
            String[] values = getValues();
            DialogInterface.OnClickListener listener = (dialog, which) -> onOptionChosen(this, dialog, which);
            // Single-choice list with the current value preselected
            builder.setSingleChoiceItems(values, checkedItem, listener);

            Dialog dialog = builder.create();
            // Touching outside cancels the dialog without calling the item listener, so no
            // selection is reported.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        } else {
            return null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectionListener = null;
    }

    public void onSingleParamSelected(String newValue) {
        if (selectionListener != null) {
            selectionListener.onImagePrefSelected(newValue);
        }
        // Dismissing while allowing state loss avoids an exception when the tap arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    public interface SelectionListener {
        void onImagePrefSelected(String newValue);
    }
}
