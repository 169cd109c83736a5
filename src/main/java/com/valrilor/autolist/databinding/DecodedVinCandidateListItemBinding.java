/*
 * Binds a decoded VIN candidate list item with a trim text, a vehicle image and a year make model
 * text under a ConstraintLayout root. Only bind is offered, so callers pass an already inflated
 * view. The three lookups run in a fixed order inside a labelled block, and the first miss jumps
 * to a report naming that ID.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class DecodedVinCandidateListItemBinding {
    private final ConstraintLayout rootView;

    public final TextView trimText;

    public final ImageView vehicleImage;

    public final TextView yearMakeModelText;

    private DecodedVinCandidateListItemBinding(
            final ConstraintLayout rootView,
            final TextView trimText,
            final ImageView vehicleImage,
            final TextView yearMakeModelText
    ) {
        this.rootView = rootView;
        this.trimText = trimText;
        this.vehicleImage = vehicleImage;
        this.yearMakeModelText = yearMakeModelText;
    }

    /**
     * Lookup order is trimText, vehicleImage, yearMakeModelText, and viewId tracks the current
     * one. If trimText is absent, neither of the other IDs is searched.
     */
    public static DecodedVinCandidateListItemBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.trimText;
        TextView trimText;
        {
            trimText = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (trimText == null) break missingId;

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

        // The root cast happens after all children are found. A root of any other type throws
        // ClassCastException here.
        final ConstraintLayout rootLayout;
        rootLayout = (ConstraintLayout) root;

        return new DecodedVinCandidateListItemBinding(rootLayout, trimText, vehicleImage, yearMakeModelText);
        }

        // If Checks.fail returns, bind returns null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

}
