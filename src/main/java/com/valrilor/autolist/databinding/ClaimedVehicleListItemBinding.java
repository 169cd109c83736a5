/*
 * Binds a claimed vehicle list item: border image, estimate value and suffix texts, a select radio
 * button, a vehicle image and a year make model text. Only bind is offered, so a caller passes a
 * view it has already inflated, whose root must be a ConstraintLayout. The six child lookups run
 * in a fixed order, and the first miss jumps to a shared failure report.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * rootView is typed as a ConstraintLayout and is set from a cast of the bound root.
 */
public final class ClaimedVehicleListItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView border;

    public final TextView estSuffix;

    public final TextView estValue;

    public final RadioButton selectButton;

    public final ImageView vehicleImage;

    public final TextView yearMakeModelText;

    private ClaimedVehicleListItemBinding(
            final ConstraintLayout rootView,
            final ImageView border,
            final TextView estSuffix,
            final TextView estValue,
            final RadioButton selectButton,
            final ImageView vehicleImage,
            final TextView yearMakeModelText
    ) {
        this.rootView = rootView;
        this.border = border;
        this.estSuffix = estSuffix;
        this.estValue = estValue;
        this.selectButton = selectButton;
        this.vehicleImage = vehicleImage;
        this.yearMakeModelText = yearMakeModelText;
    }

    /**
     * Lookup order is border, estSuffix, estValue, selectButton, vehicleImage, yearMakeModelText.
     * viewId always holds the one searched last. For example, if estValue and selectButton are
     * both absent, the message names estValue, because the block exits at the first miss.
     */
    public static ClaimedVehicleListItemBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.border;
        ImageView border;
        {
            border = (ImageView) ViewBindings.findChildViewById(root, viewId);
        }

        if (border == null) break missingId;

        viewId = R.id.estSuffix;
        TextView estSuffix;
        {
            estSuffix = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (estSuffix == null) break missingId;

        viewId = R.id.estValue;
        TextView estValue;
        {
            estValue = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (estValue == null) break missingId;

        viewId = R.id.selectButton;
        RadioButton selectButton;
        {
            selectButton = (RadioButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (selectButton == null) break missingId;

        viewId = R.id.vehicleImage;
        ImageView vehicleImage;
        {
            vehicleImage = (ImageView) ViewBindings.findChildViewById(root, viewId);
        }

        if (vehicleImage == null) break missingId;

        viewId = R.id.yearMakeModelText;
        TextView yearMakeModelText;
        {
            yearMakeModelText = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (yearMakeModelText == null) break missingId;

        // The root is cast only after all six children are found. A non-ConstraintLayout root
        // therefore still gets a missing ID report if a child is absent first, and a
        // ClassCastException otherwise.
        final ConstraintLayout rootLayout;
        rootLayout = (ConstraintLayout) root;

        return new ClaimedVehicleListItemBinding(rootLayout, border, estSuffix, estValue, selectButton, vehicleImage, yearMakeModelText);
        }

        // This is reached only by a break out of missingId. If Checks.fail returns, the caller
        // receives null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

}
