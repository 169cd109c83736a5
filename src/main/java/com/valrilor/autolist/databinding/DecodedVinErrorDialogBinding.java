/*
 * Binds the decoded VIN error dialog, whose root is a MaterialCardView. The card holds a
 * RecyclerView of vehicle candidates, title, subtitle and error texts, and negative and positive
 * ALButtons. bind resolves six children in a fixed order, then casts the root to the card type.
 * inflate builds the tree detached, adds it to the parent only when asked, and binds the inflated
 * root. getRoot exposes the card.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * rootView is typed as a MaterialCardView, so a layout whose root is any other class cannot be
 * bound.
 */
public final class DecodedVinErrorDialogBinding {
    private final MaterialCardView rootView;

    /**
     * This field only holds the list view. The binding sets no adapter or layout manager, so
     * callers must configure both before items appear.
     */
    public final RecyclerView confirmVehicleRecyclerView;

    public final TextView dialogSubtitle;

    public final TextView dialogTitle;

    public final TextView errorText;

    public final ALButton negativeButton;

    public final ALButton positiveButton;

    private DecodedVinErrorDialogBinding(
            final MaterialCardView rootView,
            final RecyclerView confirmVehicleRecyclerView,
            final TextView dialogSubtitle,
            final TextView dialogTitle,
            final TextView errorText,
            final ALButton negativeButton,
            final ALButton positiveButton
    ) {
        this.rootView = rootView;
        this.confirmVehicleRecyclerView = confirmVehicleRecyclerView;
        this.dialogSubtitle = dialogSubtitle;
        this.dialogTitle = dialogTitle;
        this.errorText = errorText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    /**
     * Lookup order is confirmVehicleRecyclerView, dialogSubtitle, dialogTitle, errorText,
     * negativeButton, positiveButton. The first null breaks out, and viewId then names that ID in
     * the failure message.
     */
    public static DecodedVinErrorDialogBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.confirmVehicleRecyclerView;
        RecyclerView confirmVehicleRecyclerView;
        {
            confirmVehicleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
        }

        if (confirmVehicleRecyclerView == null) break missingId;

        viewId = R.id.dialogSubtitle;
        TextView dialogSubtitle;
        {
            dialogSubtitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (dialogSubtitle == null) break missingId;

        viewId = R.id.dialogTitle;
        TextView dialogTitle;
        {
            dialogTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (dialogTitle == null) break missingId;

        viewId = R.id.errorText;
        TextView errorText;
        {
            errorText = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (errorText == null) break missingId;

        viewId = R.id.negativeButton;
        ALButton negativeButton;
        {
            negativeButton = (ALButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (negativeButton == null) break missingId;

        viewId = R.id.positiveButton;
        ALButton positiveButton;
        {
            positiveButton = (ALButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (positiveButton == null) break missingId;

        // The cast runs only after all six children are found. A root that is not a
        // MaterialCardView throws ClassCastException here.
        final MaterialCardView rootCard;
        rootCard = (MaterialCardView) root;

        // The constructor takes the views in the same order as the lookups, with the root card
        // first.
        return new DecodedVinErrorDialogBinding(rootCard, confirmVehicleRecyclerView, dialogSubtitle, dialogTitle, errorText, negativeButton, positiveButton);
        }

        // If Checks.fail returns, bind returns null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException. When it is false, parent only supplies layout params during inflation.
     */
    public static DecodedVinErrorDialogBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.decoded_vin_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This returns the card cast in bind, which is the view to place in a dialog or container.
     */
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
