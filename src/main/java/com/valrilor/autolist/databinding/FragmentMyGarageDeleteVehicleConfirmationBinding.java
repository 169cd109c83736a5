/*
 * Binds the delete-vehicle confirmation layout, whose root is a ConstraintLayout holding a cancel
 * button, a confirmation text and a remove button. inflate builds the view tree from its layout
 * resource, optionally adds it to a parent, and hands it to bind, which resolves the three
 * children by id in order.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMyGarageDeleteVehicleConfirmationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView deleteConfirmation;

    @NonNull
    public final Button removeButton;

    public FragmentMyGarageDeleteVehicleConfirmationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button cancelButton,
            @NonNull TextView deleteConfirmation,
            @NonNull Button removeButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteConfirmation = deleteConfirmation;
        this.removeButton = removeButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyGarageDeleteVehicleConfirmationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater only uses parent for layout params;
        // attachToParent then decides whether addView is called, and needs a non-null parent when
        // true.
        View root = inflater.inflate(R.layout.fragment_my_garage_delete_vehicle_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyGarageDeleteVehicleConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // The first of cancelButton, deleteConfirmation and removeButton not found ends the block,
        // with its id kept for the error.
        missingId: {
            id = R.id.cancelButton;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.deleteConfirmation;
            TextView deleteConfirmation = rootView.findViewById(id);
            if (deleteConfirmation == null) {
                break missingId;
            }

            id = R.id.removeButton;
            Button removeButton = rootView.findViewById(id);
            if (removeButton == null) {
                break missingId;
            }

            return new FragmentMyGarageDeleteVehicleConfirmationBinding(
                    (ConstraintLayout) rootView, cancelButton, deleteConfirmation, removeButton);
        }
        // The resource name of the missing id goes into the exception message, so a layout change
        // that drops one of these views fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
