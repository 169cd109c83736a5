/*
 * Binds the capture footer's MaterialButton and ALButton, found by id under a root that must be a
 * ConstraintLayout. bind looks them up in order and reports the first missing id's resource name
 * through Checks.fail. It casts root only after both buttons are found.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class VehicleCaptureFooterBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton skipTextView;
    public final ALButton submitEstimateButton;

    private VehicleCaptureFooterBinding(ConstraintLayout root, MaterialButton skipTextView,
            ALButton submitEstimateButton) {
        rootView = root;
        this.skipTextView = skipTextView;
        this.submitEstimateButton = submitEstimateButton;
    }

    public static VehicleCaptureFooterBinding bind(View root) {
        int id;
        id = R.id.skipTextView;
        MaterialButton skipTextView = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (skipTextView != null) {
            id = R.id.submitEstimateButton;
            ALButton submitEstimateButton = (ALButton) ViewBindings.findChildViewById(root, id);
            if (submitEstimateButton != null) {
                // The cast to ConstraintLayout happens only on success. A root of another class
                // passes both lookups and then throws ClassCastException here.
                return new VehicleCaptureFooterBinding((ConstraintLayout) root,
                        skipTextView, submitEstimateButton);
            }
        }
        Checks.fail(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
