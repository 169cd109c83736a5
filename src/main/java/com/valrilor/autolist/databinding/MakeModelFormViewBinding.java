/*
 * Inflates the make and model form into a caller's parent and binds its year, make/model and trim
 * dropdowns, the mileage field, the error text, the scroll wrapper and a nested footer. inflate
 * attaches the layout to the parent and binds against the parent, so lookups run over everything
 * the parent holds. The footer's view is handed to VehicleCaptureFooterBinding.bind, and the
 * nested binding it returns is stored instead of the raw view. The seven lookups run in a fixed
 * order, and the first missing ID is reported.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormDropdownView;
import com.valrilor.autolist.views.FormTextInputView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MakeModelFormViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final FormDropdownView makeModelDropdown;

    @NonNull
    public final FormTextInputView mileageInputLayout;

    @NonNull
    public final ScrollView scrollWrapper;

    @NonNull
    public final FormDropdownView trimDropdown;

    /**
     * A nested binding rather than a view; the footer's own children are reached through it.
     */
    @NonNull
    public final VehicleCaptureFooterBinding vehicleCaptureFooter;

    @NonNull
    public final FormDropdownView yearDropdown;

    private MakeModelFormViewBinding(@NonNull View rootView, @NonNull TextView errorTextView, @NonNull FormDropdownView makeModelDropdown, @NonNull FormTextInputView mileageInputLayout, @NonNull ScrollView scrollWrapper, @NonNull FormDropdownView trimDropdown, @NonNull VehicleCaptureFooterBinding vehicleCaptureFooter, @NonNull FormDropdownView yearDropdown) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.makeModelDropdown = makeModelDropdown;
        this.mileageInputLayout = mileageInputLayout;
        this.scrollWrapper = scrollWrapper;
        this.trimDropdown = trimDropdown;
        this.vehicleCaptureFooter = vehicleCaptureFooter;
        this.yearDropdown = yearDropdown;
    }

    /**
     * The parent cannot be left out, because the layout is added into it and it becomes the
     * binding's root.
     */
    @NonNull
    public static MakeModelFormViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            Checks.fail("parent");
            return null;
        }
        // Attaches to parent, then binds parent rather than a separately inflated root.
        inflater.inflate(R.layout.make_model_form_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MakeModelFormViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.errorTextView;
            TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.makeModelDropdown;
            FormDropdownView makeModelDropdown = (FormDropdownView) ViewBindings.findChildViewById(rootView, id);
            if (makeModelDropdown == null) {
                break missingId;
            }

            id = R.id.mileageInputLayout;
            FormTextInputView mileageInputLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (mileageInputLayout == null) {
                break missingId;
            }

            // The layout ID is scroll_wrapper, while the field keeps the camel-case name
            // scrollWrapper.
            id = R.id.scroll_wrapper;
            ScrollView scrollWrapper = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollWrapper == null) {
                break missingId;
            }

            id = R.id.trimDropdown;
            FormDropdownView trimDropdown = (FormDropdownView) ViewBindings.findChildViewById(rootView, id);
            if (trimDropdown == null) {
                break missingId;
            }

            id = R.id.vehicleCaptureFooter;
            // Looked up as a plain View because only its binding is kept; this null check only
            // confirms that the footer container exists.
            View vehicleCaptureFooter = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCaptureFooter == null) {
                break missingId;
            }
            // The nested bind runs before yearDropdown is looked up, so whatever checks it makes
            // come first; if yearDropdown then turns out to be missing, this footer binding is
            // discarded.
            VehicleCaptureFooterBinding binding_vehicleCaptureFooter = VehicleCaptureFooterBinding.bind(vehicleCaptureFooter);

            id = R.id.yearDropdown;
            FormDropdownView yearDropdown = (FormDropdownView) ViewBindings.findChildViewById(rootView, id);
            if (yearDropdown == null) {
                break missingId;
            }

            return new MakeModelFormViewBinding(rootView, errorTextView, makeModelDropdown, mileageInputLayout, scrollWrapper, trimDropdown, binding_vehicleCaptureFooter, yearDropdown);
        }
        // id names the first missing view in lookup order; if only yearDropdown is absent, the
        // message names yearDropdown even though the footer was already bound.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
