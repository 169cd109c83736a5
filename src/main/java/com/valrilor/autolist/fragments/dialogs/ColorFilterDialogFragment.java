/*
 * Multi-select color dialog that shows either the exterior or the interior color layout, chosen by
 * a flag kept in the fragment arguments. newInstance stores the param, title and starting
 * selection through init and then adds the flag. onCreate reads the flag back, and onCreateDialog
 * inflates the matching binding and seeds its ColorSelector from selectedValues. Accept copies the
 * selector's colors back into selectedValues before onPositiveClick, while Clear calls
 * onClearClick.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.databinding.FragmentColorSelectorExteriorBinding;
import com.valrilor.autolist.databinding.FragmentColorSelectorInteriorBinding;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.valrilor.autolist.views.colorselector.ColorSelector;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

// Dialog for selecting exterior or interior colors
public class ColorFilterDialogFragment extends MultiFilterDialogFragment {

    private ColorSelector colorSelector;
    private boolean isExteriorColorDialog;

    public static ColorFilterDialogFragment newInstance(MultiOptionsParam multiParam,
                                                         Integer titleId,
                                                         ArrayList<String> initialSelectedValues,
                                                        @NonNull Boolean isExteriorColorDialog) {
        ColorFilterDialogFragment fragment = new ColorFilterDialogFragment();
        fragment.init(multiParam, titleId, initialSelectedValues);
        // The flag is written only when init has left an arguments bundle; without one onCreate
        // finds nothing and the dialog falls back to the interior layout.
        if(fragment.getArguments() != null) {
            fragment.getArguments().putBoolean("isExteriorColorDialog",
                    isExteriorColorDialog);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // getBoolean returns false for a missing key, so an absent flag also means the
            // interior layout.
            this.isExteriorColorDialog = getArguments().getBoolean("isExteriorColorDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(titleId);
        // Both bindings expose a colorSelector view, so everything after the branch works on the
        // shared ColorSelector, whichever layout was inflated.
        ViewBinding binding;
        if (isExteriorColorDialog) {
            FragmentColorSelectorExteriorBinding exteriorBinding = FragmentColorSelectorExteriorBinding.inflate(LayoutInflater.from(getContext()));
            binding = exteriorBinding;
            colorSelector = exteriorBinding.colorSelector;
        } else {
            FragmentColorSelectorInteriorBinding interiorBinding = FragmentColorSelectorInteriorBinding.inflate(LayoutInflater.from(getContext()));
            binding = interiorBinding;
            colorSelector = interiorBinding.colorSelector;
        }
        colorSelector.setSelectedColors(selectedValues);
        View view  = binding.getRoot();
        builder.setView(view);
        builder.setPositiveButton(R.string.accept, (dialog, which) -> {
            // selectedValues changes only on Accept, so dismissing the dialog any other way keeps
            // the previous selection.
            selectedValues = colorSelector.getSelectedColors();
            onPositiveClick();
        });
        builder.setNegativeButton(R.string.clear, (dialog, which) -> onClearClick());
        Dialog dialog = builder.create();
        // Tapping outside closes the dialog without calling either the accept or the clear
        // handler.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
