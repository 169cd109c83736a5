/*
 * Holds typed references to the views of a warranty call-to-action card whose root is a
 * MaterialCardView. bind looks up each required child by resource ID in a fixed order: button, car
 * icon, lines, right arrow, then text. It builds the binding only when all five are found, and the
 * first missing one ends the search and is reported by name.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

public final class WarrantyCtaBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView warrantyCtaButton;

    @NonNull
    public final ImageView warrantyCtaCarIcon;

    @NonNull
    public final ImageView warrantyCtaLines;

    @NonNull
    public final ImageView warrantyCtaRightArrow;

    @NonNull
    public final TextView warrantyCtaText;

    private WarrantyCtaBinding(
        @NonNull MaterialCardView rootView,
        @NonNull ImageView warrantyCtaButton,
        @NonNull ImageView warrantyCtaCarIcon,
        @NonNull ImageView warrantyCtaLines,
        @NonNull ImageView warrantyCtaRightArrow,
        @NonNull TextView warrantyCtaText) {
        this.rootView = rootView;
        this.warrantyCtaButton = warrantyCtaButton;
        this.warrantyCtaCarIcon = warrantyCtaCarIcon;
        this.warrantyCtaLines = warrantyCtaLines;
        this.warrantyCtaRightArrow = warrantyCtaRightArrow;
        this.warrantyCtaText = warrantyCtaText;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }


    @NonNull
    public static WarrantyCtaBinding bind(@NonNull View rootView) {
        // i holds the ID of the latest lookup, so a failed nested check names the child that was
        // missing. For example, if the button and car icon resolve but the lines view does not, i
        // is R.id.warrantyCtaLines when control reaches the throw.
        int i = R.id.warrantyCtaButton;
        ImageView warrantyCtaButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (warrantyCtaButton != null) {
            i = R.id.warrantyCtaCarIcon;
            ImageView warrantyCtaCarIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (warrantyCtaCarIcon != null) {
                i = R.id.warrantyCtaLines;
                ImageView warrantyCtaLines = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (warrantyCtaLines != null) {
                    i = R.id.warrantyCtaRightArrow;
                    ImageView warrantyCtaRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (warrantyCtaRightArrow != null) {
                        i = R.id.warrantyCtaText;
                        TextView warrantyCtaText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (warrantyCtaText != null) {
                            // The root itself is cast to MaterialCardView, so a root of any other
                            // type throws ClassCastException even when every child is present.
                            return new WarrantyCtaBinding((MaterialCardView) rootView, warrantyCtaButton, warrantyCtaCarIcon,
                                    warrantyCtaLines, warrantyCtaRightArrow, warrantyCtaText);
                        }
                    }
                }
            }
        }
        // Reached only after a failed null check; getResourceName turns the numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
