/*
 * Lets the user pick one entry of a RangeParam from a single wheel and reports that entry's int
 * value, with the param name, to a host that implements SelectionListener. The wheel position is
 * an index shared by the param's labels and values lists. onCreate turns an initial value into
 * that index, or restores a saved index. The accept handler maps the index back to a value.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.valrilor.autolist.R;
import com.valrilor.autolist.databinding.NumberPickerBinding;
import com.valrilor.autolist.utils.params.RangeParam;

import java.util.ArrayList;

import org.apache.commons.lang3.ArrayUtils;

public class RangeParamDialogFragment extends BaseDialogFragment {
    @NonNull private RangeParam rangeParam;
    SelectionListener selectionListener;
    /**
     * Position into the labels and values lists, not the value itself.
     */
    private int currentIndex;

    private NumberPicker picker;

    public interface SelectionListener {
        /**
         * Callback on values selected success
         * @param name  RangeParam.name
         * @param value      selected value
         */
        void onRangeParamSelected(@NonNull String name, int value);
    }

    /**
     * The RangeParam travels in the arguments as a Parcelable and is read back in onCreate.
     */
    public static RangeParamDialogFragment newInstance(@NonNull RangeParam rangeParam,
                                                        @Nullable Integer initialValue) {
        RangeParamDialogFragment fragment = new RangeParamDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("rangeParam", rangeParam);
        if (initialValue != null) {
            args.putInt("initialValue", initialValue);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each wheel position 0..size-1 shows the label at that index. Wrapping is off, so scrolling
     * stops at the first and last entries.
     */
    private void setUpNumberPicker() {
        ArrayList<String> labels = rangeParam.getLabels();
        picker.setDisplayedValues(labels.toArray(new String[labels.size()]));
        picker.setMinValue(0);
        picker.setMaxValue(labels.size() - 1);
        picker.setWrapSelectorWheel(false);
        picker.setValue(currentIndex);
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

        Bundle args = getArguments();
        rangeParam = args.getParcelable("rangeParam");
        if (savedInstanceState != null && savedInstanceState.containsKey("currentIndex")) {
            currentIndex = savedInstanceState.getInt("currentIndex");
        } else if (args.containsKey("initialValue")) {
            int initialValue = args.getInt("initialValue");
            // The value is located by equality in the boxed values array, e.g. values [10, 20, 30]
            // with initial 20 give index 1. ArrayUtils.indexOf returns -1 when the value is
            // absent.
            currentIndex = ArrayUtils.indexOf(rangeParam.getValues()
                            .toArray(),
                    initialValue);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPickerBinding binding = NumberPickerBinding.inflate(LayoutInflater.from(getContext()));
        picker = binding.picker;
        setUpNumberPicker();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The title is set only when the param supplies a string resource.
        if (rangeParam.titleResId != null) {
            alertDialogBuilder.setTitle(rangeParam.titleResId);
        }
        alertDialogBuilder.setView(binding.getRoot());

        // Converts the wheel index back into a value, e.g. index 1 in [10, 20, 30] reports 20.
        alertDialogBuilder.setPositiveButton(R.string.accept, (dialog, which) -> {
            if (selectionListener != null && picker != null) {
                selectionListener.onRangeParamSelected(rangeParam.name,
                        rangeParam.getValues().get(picker.getValue()));
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectionListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the index rather than the value, matching how onCreate restores currentIndex.
        outState.putInt("currentIndex", picker.getValue());
    }
}
