/*
 * Binds one row of the manage-garage list from an already inflated item view, collecting its
 * border, trash icon, trim text, vehicle image and year-make-model text. bind looks up the five
 * children in a fixed order, builds the holder only when all are found, and casts the root to
 * ConstraintLayout as the last step.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ManageGarageListItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView border;

    @NonNull
    public final ImageView trashIcon;

    @NonNull
    public final TextView trimText;

    @NonNull
    public final ImageView vehicleImage;

    @NonNull
    public final TextView yearMakeModelText;

    private ManageGarageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView border, @NonNull ImageView trashIcon, @NonNull TextView trimText, @NonNull ImageView vehicleImage, @NonNull TextView yearMakeModelText) {
        this.rootView = rootView;
        this.border = border;
        this.trashIcon = trashIcon;
        this.trimText = trimText;
        this.vehicleImage = vehicleImage;
        this.yearMakeModelText = yearMakeModelText;
    }

    @NonNull
    public static ManageGarageListItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure branch can name it; the children are checked
        // in the order border, trashIcon, trimText, vehicleImage, yearMakeModelText.
        int id;
        missingId: {
            id = R.id.border;
            ImageView border = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.trashIcon;
            ImageView trashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trashIcon == null) {
                break missingId;
            }

            id = R.id.trimText;
            TextView trimText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trimText == null) {
                break missingId;
            }

            id = R.id.vehicleImage;
            ImageView vehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleImage == null) {
                break missingId;
            }

            id = R.id.yearMakeModelText;
            TextView yearMakeModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearMakeModelText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException only after all five
            // children were found.
            return new ManageGarageListItemBinding((ConstraintLayout) rootView, border, trashIcon, trimText, vehicleImage, yearMakeModelText);
        }
        // If both trimText and vehicleImage are absent, only trimText is named, because the search
        // stops at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
