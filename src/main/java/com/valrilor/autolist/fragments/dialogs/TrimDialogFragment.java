/*
 * Reuses the multi-choice filter for trims, but takes its options from a list the caller supplies
 * instead of from the param. newInstance stores that list under values in the arguments and
 * onCreate copies it into an array. The overridden getters then make the parent show and select
 * these strings, each one serving as both label and value.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.utils.params.MultiOptionsParam;

import java.util.ArrayList;

public class TrimDialogFragment extends MultiFilterDialogFragment {

    private @NonNull
    String[] values;

    public static TrimDialogFragment newInstance(@NonNull ArrayList<String> selectedValues, @NonNull ArrayList<String> trimLabels) {
        TrimDialogFragment newDialog = TrimDialogFragment.newInstance(SearchParams.INSTANCE.getTRIM(),
            R.string.trim_label,
            selectedValues);

        // Added after init because init builds a fresh bundle; this writes into that same bundle.
        newDialog.getArguments().putStringArrayList("values", trimLabels);
        return newDialog;
    }

    @Override
    public String[] getParamLabels() {
        // Labels and values are the same strings here.
        return getParamValues();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> trimLabels = getArguments().getStringArrayList("values");
        if (trimLabels != null) {
            // If no list was stored, values stays null and both getters return null.
            values = trimLabels.toArray(new String[trimLabels.size()]);
        }
    }

    /**
     * Returns a TrimDialogFragment so the overload above can add its list without a cast.
     */
    public static TrimDialogFragment newInstance(MultiOptionsParam param, Integer labelResId, ArrayList<String> initialSelections) {
        TrimDialogFragment newDialog = new TrimDialogFragment();
        newDialog.init(param, labelResId, initialSelections);
        return newDialog;
    }

    @Override
    public String[] getParamValues() {
        return values;
    }
}
