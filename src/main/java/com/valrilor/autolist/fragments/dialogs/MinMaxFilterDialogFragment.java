/*
 * Lets the user pick a lower and an upper bound from two NumberPickers, whose positions index into
 * value lists supplied by a RangeParamPair. newInstance packs the pair, the title and any starting
 * values into the arguments. onCreate turns them into parallel label and value lists plus starting
 * indexes, and onCreateDialog binds the pickers, whose change listeners keep minIndex and maxIndex
 * current. Accept maps the indexes back to values, orders them and reports them with labels to a
 * host that implements SelectionListener, while Clear reports all nulls. The indexes are saved
 * across recreation and read back in preference to the starting values.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.databinding.RangeSpinnersBinding;
import com.valrilor.autolist.utils.params.RangeLimitParam;
import com.valrilor.autolist.utils.params.RangeParamPair;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Two number pickers, {min} and {max}, for choosing a range of values
 */
public class MinMaxFilterDialogFragment extends BaseDialogFragment {
    /**
     * These hold current picker positions, not values; each is an index into minValues or
     * maxValues and is written by the picker listeners.
     */
    private Integer minIndex = 0;
    private Integer maxIndex = 0;
    private NumberPicker minPicker;
    private NumberPicker maxPicker;
    private SelectionListener selectionListener;
    private RangeParamPair rangeParamPair;
    private int titleId;
    /**
     * Null when the caller passed no starting value, since newInstance stores only non-null ones.
     */
    private Integer initialMinValue;
    private Integer initialMaxValue;
    /**
     * Built in the same order as minValues from the same value list, so position i of a label list
     * names position i of its value list.
     */
    private ArrayList<String> minLabels;
    private ArrayList<String> maxLabels;
    private ArrayList<Integer> minValues;
    private ArrayList<Integer> maxValues;


    /**
     * @param savedState Saved instance state, may be null.
     * @param key        Extra bundle key name.
     * @param values     List of values shown by the picker
     * @param initial    The value that should be represented by the initial index
     * @return Index of the initial value, so the default value can be selected in the picker.
     */
    private int getInitialIndex(Bundle savedState, String key, ArrayList<Integer> values, Integer initial) {
        // A saved index wins over the starting value, so a picker keeps the user's position after
        // recreation.
        if (savedState != null && savedState.containsKey(key)) {
            return savedState.getInt(key);
        } else {
            // indexOf gives -1 when the value is absent, which is clamped to the first entry. With
            // values [null, 1000, 2000], an initial 2000 gives 2, an initial 1500 gives 0, and a
            // null initial gives 0 because indexOf finds the null entry.
            return Math.max(0, values.indexOf(initial));
        }
    }

    private ArrayList<String> getLabelsForParam(RangeLimitParam param) {
        ArrayList<String> labels = new ArrayList<>();
        for (Integer v : getValuesForParam(param)) {
            // A null value stands for the open choice and is shown with the param's default label;
            // other values go through the pair's decimal formatter.
            String label = param.defaultLabel;
            if (v != null) {
                label = rangeParamPair.getDecimalFormatter().format(v);
            }
            labels.add(label);
        }
        return labels;
    }

    private int getMaxParamInitialIndex(Bundle savedState) {
        return getInitialIndex(savedState, "maxIndex", maxValues, initialMaxValue);
    }

    private int getMinParamInitialIndex(Bundle savedState) {
        return getInitialIndex(savedState, "minIndex", minValues, initialMinValue);
    }

    private ArrayList<Integer> getValuesForParam(RangeLimitParam param) {
        return rangeParamPair.getValues(param);
    }

    private void onAcceptClick(DialogInterface dialog, int which) {
        onAccept();
    }

    private void onClearClick(DialogInterface dialog, int which) {
        if (selectionListener != null) {
            // Clearing sends null for both values and both labels, lifting both bounds.
            selectionListener.onMinMaxSelected(rangeParamPair, null, null, null, null);
        }
    }

    public static MinMaxFilterDialogFragment newInstance(RangeParamPair rangeParamPair,
        Integer initialMinValue,
        Integer initialMaxValue,
        int titleId) {
        MinMaxFilterDialogFragment instance = new MinMaxFilterDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("rangeParamPair", rangeParamPair);
        args.putInt("titleId", titleId);
        // Absent starting values are left out of the bundle, so onCreate can use containsKey to
        // tell them apart from a real zero.
        if (initialMinValue != null) {
            args.putInt("initialMinValue", initialMinValue);
        }
        if (initialMaxValue != null) {
            args.putInt("initialMaxValue", initialMaxValue);
        }
        instance.setArguments(args);
        return instance;
    }

    private void onAccept() {
        // The indexes come from pickers whose range is 0 to size-1, so they stay within the lists.
        Integer minValue = minValues.get(minIndex);
        Integer maxValue = maxValues.get(maxIndex);
        // A reversed pick is swapped rather than rejected: min 5000 with max 2000 is reported as
        // min 2000 and max 5000. A null on either side means that side is open, and no swap is
        // done.
        if (minValue != null && maxValue != null && minValue > maxValue) {
            Integer temp = minValue;
            minValue = maxValue;
            maxValue = temp;
        }
        // Values travel as strings, and null stays null, so getLabelFromValue and the listener
        // both see an open bound.
        String minValueString = (minValue == null) ? null : String.valueOf(minValue);
        String maxValueString = (maxValue == null) ? null : String.valueOf(maxValue);
        if (selectionListener != null) {
            selectionListener.onMinMaxSelected(rangeParamPair,
                minValueString,
                rangeParamPair.getLabelFromValue(minValueString),
                maxValueString,
                rangeParamPair.getLabelFromValue(maxValueString));
        }
    }

    /***
     * Common method for setting up the MinMax pickers, to bind a list of labels with a list of values in a consistent way
     * @param numberPicker Object to set up
     * @param displayedValues Labels to display to the user
     * @param initialIndex The initial value for the picker
     */
    private void setUpNumberPicker(@NonNull NumberPicker numberPicker,
                                   @NonNull ArrayList<String> displayedValues,
                                   Integer initialIndex,
                                   NumberPicker.OnValueChangeListener listener) {
        String[] valuesArray = new String[displayedValues.size()];
        valuesArray = displayedValues.toArray(valuesArray);
        numberPicker.setDisplayedValues(valuesArray);
        // The picker's value is an index into displayedValues, so its range runs from 0 to the
        // last label and the listeners receive indexes, not values.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(displayedValues.size()-1);
        // Without wrapping, scrolling past the last entry does not jump back to the first.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(initialIndex);
        numberPicker.setOnValueChangedListener(listener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements SelectionListener receives results; otherwise
        // Accept and Clear report nothing.
        if (context instanceof SelectionListener) {
            this.selectionListener = (SelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // The arguments are read without a null check, so the fragment must be built through
        // newInstance.
        this.rangeParamPair = args.getParcelable("rangeParamPair");
        this.titleId = args.getInt("titleId");
        if (args.containsKey("initialMinValue")) {
            this.initialMinValue = args.getInt("initialMinValue");
        }
        if (args.containsKey("initialMaxValue")) {
            this.initialMaxValue = args.getInt("initialMaxValue");
        }
        this.minLabels = getLabelsForParam(rangeParamPair.minParam);
        this.minValues = getValuesForParam(rangeParamPair.minParam);
        this.maxLabels = getLabelsForParam(rangeParamPair.maxParam);
        this.maxValues = getValuesForParam(rangeParamPair.maxParam);
        // This must run after the value lists are built, because the starting index is looked up
        // in them.
        this.minIndex = getMinParamInitialIndex(savedInstanceState);
        this.maxIndex = getMaxParamInitialIndex(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!isAdded()) {
            return null;
        }

        RangeSpinnersBinding binding = RangeSpinnersBinding.inflate(LayoutInflater.from(getContext()));
        minPicker = binding.minPicker;
        maxPicker = binding.maxPicker;
        setUpNumberPicker(minPicker, minLabels, minIndex, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                MinMaxFilterDialogFragment.this.minIndex = newVal;
            }
        });
        setUpNumberPicker(maxPicker, maxLabels, maxIndex, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                MinMaxFilterDialogFragment.this.maxIndex = newVal;
            }
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(titleId);
        dialogBuilder.setView(binding.getRoot());

        dialogBuilder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onAcceptClick(dialog, which);
            }
        });
        dialogBuilder.setNegativeButton(R.string.clear, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onClearClick(dialog, which);
            }
        });

        Dialog dialog = dialogBuilder.create();
        // Tapping outside dismisses the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detach stops callbacks to a host that is gone.
        selectionListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (minIndex != null) {
            outState.putInt("minIndex", minIndex);
        }
        if (maxIndex != null) {
            outState.putInt("maxIndex", maxIndex);
        }
    }

    public interface SelectionListener {
        void onMinMaxSelected(RangeParamPair params, String minValue, String minValueLabel, String maxValue, String maxValueLabel);
    }
}
