/*
 * Binds the logged-out screen's image, title, subtitle and sign-in button from an already inflated
 * tree whose root is a ConstraintLayout. bind checks the four child views in a fixed order and
 * exposes the root twice, privately through getRoot and publicly as loggedOutLayout. The first
 * child not found ends the search, and its ID is reported.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LoggedOutViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView loggedOutImage;

    /**
     * Same object as rootView; it is never looked up by ID.
     */
    @NonNull
    public final ConstraintLayout loggedOutLayout;

    @NonNull
    public final TextView loggedOutSubtitle;

    @NonNull
    public final TextView loggedOutTitle;

    @NonNull
    public final ALButton signIn;

    private LoggedOutViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loggedOutImage, @NonNull ConstraintLayout loggedOutLayout, @NonNull TextView loggedOutSubtitle, @NonNull TextView loggedOutTitle, @NonNull ALButton signIn) {
        this.rootView = rootView;
        this.loggedOutImage = loggedOutImage;
        this.loggedOutLayout = loggedOutLayout;
        this.loggedOutSubtitle = loggedOutSubtitle;
        this.loggedOutTitle = loggedOutTitle;
        this.signIn = signIn;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoggedOutViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loggedOutImage;
            ImageView loggedOutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loggedOutImage == null) {
                break missingId;
            }

            // The root itself serves as loggedOutLayout, so this step has no lookup and cannot be
            // missing; because it comes after the image lookup, a missing image is reported before
            // a wrong root type would throw ClassCastException.
            ConstraintLayout loggedOutLayout = (ConstraintLayout) rootView;

            id = R.id.loggedOutSubtitle;
            TextView loggedOutSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loggedOutSubtitle == null) {
                break missingId;
            }

            id = R.id.loggedOutTitle;
            TextView loggedOutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loggedOutTitle == null) {
                break missingId;
            }

            id = R.id.signIn;
            ALButton signIn = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }

            return new LoggedOutViewBinding((ConstraintLayout) rootView, loggedOutImage, loggedOutLayout, loggedOutSubtitle, loggedOutTitle, signIn);
        }
        // id still holds whichever lookup failed, e.g. R.id.signIn when the image, subtitle and
        // title are present but the button is not.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
