/*
 * Shows a dialog with two number wheels for a value from 0.00 to 9.99 in steps of one hundredth,
 * and passes the accepted value to the host when the host implements SelectionListener. onCreate
 * seeds currentValue from saved state or from the arguments. onCreateDialog binds the pickers and
 * pushes that value into them. After that, getCurrentValue reads the wheels instead of the stored
 * float. onSaveInstanceState stores the wheel reading, so an unconfirmed choice survives
 * recreation.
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
import com.valrilor.autolist.databinding.PercentagePickerBinding;

import java.text.DecimalFormat;

public class PercentPrefDialogFragment extends BaseDialogFragment {
    SelectionListener selectionListener;
    private int titleResId;
    private float currentValue;

    NumberPicker onesPicker;
    NumberPicker hundredthsPicker;

    /**
     * Once the pickers are bound, the value is rebuilt from them, e.g. ones 3 and hundredths 7
     * give 3 + 7/100 = 3.07. Before onCreateDialog runs, the seeded currentValue is returned
     * instead.
     */
    private float getCurrentValue() {
        if (onesPicker != null && hundredthsPicker != null) {
            float onesValue = onesPicker.getValue();
            float hundredthsValue = hundredthsPicker.getValue();
            return onesValue + hundredthsValue / 100;
        }
        return currentValue;
    }

    /**
     * Builds 100 labels where the "#00" pattern pads to two digits, so 5 shows as "05" and the
     * wheel reads like digits after a decimal point.
     */
    private String[] getHundredthsDisplayedValues() {
        DecimalFormat decimalFormat = new DecimalFormat("#00");
        String[] values = new String[100];
        for (int i = 0; i < values.length; i++) {
            values[i] = decimalFormat.format(i);
        }
        return values;
    }

    public interface SelectionListener {
        /**
         * Callback on percentage selected
         *
         * @param selectedValue currently selected value
         */
        void onPercentSelected(float selectedValue);
    }

    /**
     * When initialValue is null no key is written, so onCreate leaves currentValue at its default
     * of 0.
     */
    public static PercentPrefDialogFragment newInstance(@Nullable Float initialValue,
                                                         int titleResId) {
        PercentPrefDialogFragment fragment = new PercentPrefDialogFragment();
        Bundle args = new Bundle();
        args.putInt("titleResId", titleResId);
        if (initialValue != null) {
            args.putFloat("initialValue", initialValue);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Splits currentValue into a whole part and a two-digit fraction, e.g. 2.5 gives ones 2 and
     * (int)(250) % 100 = 50. The ranges are set before setValue so the values are not limited by
     * the default bounds.
     */
    private void setUpNumberPickers() {
        onesPicker.setMinValue(0);
        onesPicker.setMaxValue(9);

        hundredthsPicker.setMinValue(0);
        hundredthsPicker.setMaxValue(99);
        hundredthsPicker.setDisplayedValues(getHundredthsDisplayedValues());

        onesPicker.setValue((int)currentValue);
        hundredthsPicker.setValue((int)(currentValue*100)%100);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is only kept when the host context implements SelectionListener; otherwise
        // accepting does nothing.
        if (context instanceof SelectionListener) {
            selectionListener = (SelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        titleResId = args.getInt("titleResId");
        // Saved state takes priority over the argument, so a recreated dialog shows what the user
        // had dialled rather than the initial value.
        if (savedInstanceState != null && savedInstanceState.containsKey("currentValue")) {
            currentValue = savedInstanceState.getFloat("currentValue");
        } else if (args.containsKey("initialValue")) {
            currentValue = args.getFloat("initialValue");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both picker fields must be assigned before setUpNumberPickers, which dereferences them.
        PercentagePickerBinding binding = PercentagePickerBinding.inflate(LayoutInflater.from(
                getContext()));
        onesPicker = binding.onesPicker;
        hundredthsPicker = binding.hundredthsPicker;

        setUpNumberPickers();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(titleResId);
        alertDialogBuilder.setView(binding.getRoot());

        alertDialogBuilder.setPositiveButton(R.string.accept, (dialog, which) -> {
            if (selectionListener != null) {
                selectionListener.onPercentSelected(getCurrentValue());
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = alertDialogBuilder.create();
        // Tapping outside closes the dialog without calling the listener, the same as Cancel.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to a host it no longer belongs to.
        selectionListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("currentValue", getCurrentValue());
    }
}
