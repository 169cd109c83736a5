/*
 * Binds an already inflated alert card, taking its title, background image and create-alert button
 * from under a CardView root. bind checks the three children in order and reports the first
 * missing ID.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MidSrpAlertItemUpdatedBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ALButton createAlertButton;

    private MidSrpAlertItemUpdatedBinding(@NonNull CardView rootView, @NonNull TextView alertTitle, @NonNull ImageView backgroundImage, @NonNull ALButton createAlertButton) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.backgroundImage = backgroundImage;
        this.createAlertButton = createAlertButton;
    }

    @NonNull
    public static MidSrpAlertItemUpdatedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alertTitle;
            TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // The layout ID is create_alert_button, while the field uses the camel-case name
            // createAlertButton.
            id = R.id.create_alert_button;
            ALButton createAlertButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (createAlertButton == null) {
                break missingId;
            }

            // The CardView cast runs only after all three children are found, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-ID failure.
            return new MidSrpAlertItemUpdatedBinding((CardView) rootView, alertTitle, backgroundImage,
                    createAlertButton);
        }
        // The message names the failed ID, e.g. the backgroundImage entry when the title exists
        // but the image does not.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
