/*
 * Inflates the license plate capture layout into a parent the caller supplies and gathers its
 * plate field, mileage field and state dropdown into one holder. inflate adds the layout's views
 * to the parent and then calls bind on that same parent, so the parent is the binding's root. bind
 * looks up the three views in a fixed order and builds the holder only when all are found;
 * otherwise it reports the first ID it could not find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormDropdownView;
import com.valrilor.autolist.views.FormTextInputView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LicensePlateCaptureViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FormTextInputView licensePlateInputLayout;

    @NonNull
    public final FormTextInputView mileageInputLayout;

    @NonNull
    public final FormDropdownView stateDropdown;

    private LicensePlateCaptureViewBinding(@NonNull View rootView, @NonNull FormTextInputView licensePlateInputLayout, @NonNull FormTextInputView mileageInputLayout, @NonNull FormDropdownView stateDropdown) {
        this.rootView = rootView;
        this.licensePlateInputLayout = licensePlateInputLayout;
        this.mileageInputLayout = mileageInputLayout;
        this.stateDropdown = stateDropdown;
    }

    /**
     * A parent is required because this is the only inflate variant and it always adds the
     * layout's views into the parent.
     */
    @NonNull
    public static LicensePlateCaptureViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Despite the annotation, a null parent is checked: the parameter name goes to
        // Checks.fail, and null is returned if that call returns.
        if (parent == null) {
            Checks.fail("parent");
            return null;
        }
        // The two-argument inflate attaches the views to parent, which is why bind is given parent
        // rather than the inflated result.
        inflater.inflate(R.layout.license_plate_capture_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LicensePlateCaptureViewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still set to the missing
        // view; e.g. if the plate and mileage views exist but the dropdown does not, id is
        // R.id.stateDropdown at the break.
        missingId: {
            id = R.id.licensePlateInputLayout;
            FormTextInputView licensePlateInputLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (licensePlateInputLayout == null) {
                break missingId;
            }

            id = R.id.mileageInputLayout;
            FormTextInputView mileageInputLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (mileageInputLayout == null) {
                break missingId;
            }

            id = R.id.stateDropdown;
            FormDropdownView stateDropdown = (FormDropdownView) ViewBindings.findChildViewById(rootView, id);
            if (stateDropdown == null) {
                break missingId;
            }

            return new LicensePlateCaptureViewBinding(rootView, licensePlateInputLayout, mileageInputLayout, stateDropdown);
        }
        // getResourceName turns the numeric ID into its package:id/name form so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
