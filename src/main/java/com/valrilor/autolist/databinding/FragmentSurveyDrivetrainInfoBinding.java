/*
 * Binds the close button, title, image, paragraph body and nested scroll container of the
 * fragment_survey_drivetrain_info layout into one object rooted at a ConstraintLayout. inflate
 * creates the views and delegates to bind, which finds the five children by id and builds the
 * instance only when every one is present; otherwise it reports the first missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SimpleParagraphView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyDrivetrainInfoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageView rather than a button class, so any click handling is attached by the caller to
     * this view.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView drivetrainImage;

    @NonNull
    public final SimpleParagraphView drivetrainInfoBody;

    /**
     * Typed as androidx NestedScrollView, so a layout using a framework ScrollView under this id
     * would fail the cast in bind.
     */
    @NonNull
    public final NestedScrollView infoContainer;

    private FragmentSurveyDrivetrainInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull TextView dialogTitle,
            @NonNull ImageView drivetrainImage,
            @NonNull SimpleParagraphView drivetrainInfoBody,
            @NonNull NestedScrollView infoContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dialogTitle = dialogTitle;
        this.drivetrainImage = drivetrainImage;
        this.drivetrainInfoBody = drivetrainInfoBody;
        this.infoContainer = infoContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters during inflation; when attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentSurveyDrivetrainInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_drivetrain_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks closeButton, dialogTitle, drivetrainImage, drivetrainInfoBody and infoContainer in
     * that order against rootView's children; the first null result ends the lookups.
     */
    @NonNull
    public static FragmentSurveyDrivetrainInfoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips construction and leaves id set to the missing view,
        // whose name goes into the failure message.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.drivetrainImage;
            ImageView drivetrainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (drivetrainImage == null) {
                break missingId;
            }

            id = R.id.drivetrainInfoBody;
            SimpleParagraphView drivetrainInfoBody = (SimpleParagraphView) ViewBindings.findChildViewById(rootView, id);
            if (drivetrainInfoBody == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            NestedScrollView infoContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root class throws ClassCastException
            // here even when all five children were found.
            return new FragmentSurveyDrivetrainInfoBinding((ConstraintLayout) rootView, closeButton,
                    dialogTitle, drivetrainImage, drivetrainInfoBody, infoContainer);
        }
        // getResourceName maps the failed id to its package:type/entry name so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
