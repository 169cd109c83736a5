/*
 * Binds the garage's claim-vehicle prompt, a button and its text, from an already inflated view
 * whose root is a ConstraintLayout. bind looks up the button first, then the text, and builds the
 * holder only when both exist.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MyGarageClaimVehicleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ALButton claimVehicleButton;

    @NonNull
    public final TextView claimVehicleText;

    private MyGarageClaimVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull ALButton claimVehicleButton, @NonNull TextView claimVehicleText) {
        this.rootView = rootView;
        this.claimVehicleButton = claimVehicleButton;
        this.claimVehicleText = claimVehicleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyGarageClaimVehicleBinding bind(@NonNull View rootView) {
        int id;
        // A miss on either lookup breaks out with id set to that view's ID for the failure
        // message.
        missingId: {
            id = R.id.claimVehicleButton;
            ALButton claimVehicleButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (claimVehicleButton == null) {
                break missingId;
            }

            id = R.id.claimVehicleText;
            TextView claimVehicleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (claimVehicleText == null) {
                break missingId;
            }

            // The root is cast only after both children are found, and getRoot later returns this
            // same ConstraintLayout.
            return new MyGarageClaimVehicleBinding((ConstraintLayout) rootView, claimVehicleButton, claimVehicleText);
        }
        // If the button is absent the text is never looked up, so in that case the message always
        // names claimVehicleButton.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
