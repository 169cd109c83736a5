/*
 * Gives typed access to the twelve views of the fragment_survey_email_capture layout, among them
 * two FormTextInputView fields, two ImageViews, a MaterialCardView and a constraint Barrier.
 * Either inflate overload creates the tree and passes it to bind; the one-argument form uses no
 * parent and never attaches. bind resolves each id in turn and calls the private constructor only
 * when all are found, so every public field of a returned instance is non-null.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FormTextInputView;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyEmailCaptureBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Although a Barrier draws nothing, bind still requires it: a layout without a view carrying
     * this id fails the lookup like any other.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * defaultVehicleImage and stockVehicleImage are both ImageViews, so only their ids distinguish
     * them.
     */
    @NonNull
    public final ImageView defaultVehicleImage;

    /**
     * emailField and fullNameField share the FormTextInputView type; each is matched solely by id.
     */
    @NonNull
    public final FormTextInputView emailField;

    @NonNull
    public final TextView formHeader;

    @NonNull
    public final FormTextInputView fullNameField;

    /**
     * Typed as MaterialCardView, so a plain layout container under this id would fail the cast in
     * bind.
     */
    @NonNull
    public final MaterialCardView imageFrame;

    @NonNull
    public final TextView mileageText;

    @NonNull
    public final ImageView stockVehicleImage;

    @NonNull
    public final TextView surveySlideTitle;

    @NonNull
    public final ALButton surveySubmitButton;

    @NonNull
    public final TextView trimText;

    @NonNull
    public final TextView yearMakeModelText;

    /**
     * Private; each argument is a view that bind found under the same root.
     */
    private FragmentSurveyEmailCaptureBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ImageView defaultVehicleImage,
            @NonNull FormTextInputView emailField, @NonNull TextView formHeader,
            @NonNull FormTextInputView fullNameField, @NonNull MaterialCardView imageFrame,
            @NonNull TextView mileageText, @NonNull ImageView stockVehicleImage,
            @NonNull TextView surveySlideTitle, @NonNull ALButton surveySubmitButton,
            @NonNull TextView trimText, @NonNull TextView yearMakeModelText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.defaultVehicleImage = defaultVehicleImage;
        this.emailField = emailField;
        this.formHeader = formHeader;
        this.fullNameField = fullNameField;
        this.imageFrame = imageFrame;
        this.mileageText = mileageText;
        this.stockVehicleImage = stockVehicleImage;
        this.surveySlideTitle = surveySlideTitle;
        this.surveySubmitButton = surveySubmitButton;
        this.trimText = trimText;
        this.yearMakeModelText = yearMakeModelText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and false. With no parent, the inflater builds no layout
     * parameters for the root, so they come from whichever container the root is later added to.
     */
    @NonNull
    public static FragmentSurveyEmailCaptureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards via addView; when attachToParent is
     * true, parent must be non-null since addView is called on it.
     */
    @NonNull
    public static FragmentSurveyEmailCaptureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_email_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves twelve ids in the order written, from barrier to yearMakeModelText, with
     * ViewBindings.findChildViewById returning null for any id not found among rootView's
     * children. A found view of the wrong class throws ClassCastException at its cast.
     */
    @NonNull
    public static FragmentSurveyEmailCaptureBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it still holds the failed id once control leaves the
        // block.
        int id;
        // A null lookup breaks out here; only the first gap is reported, so if emailField and
        // trimText were both absent the message names emailField.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.defaultVehicleImage;
            ImageView defaultVehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (defaultVehicleImage == null) {
                break missingId;
            }

            id = R.id.emailField;
            FormTextInputView emailField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.formHeader;
            TextView formHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (formHeader == null) {
                break missingId;
            }

            id = R.id.fullNameField;
            FormTextInputView fullNameField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (fullNameField == null) {
                break missingId;
            }

            id = R.id.imageFrame;
            MaterialCardView imageFrame = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.mileageText;
            TextView mileageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mileageText == null) {
                break missingId;
            }

            id = R.id.stockVehicleImage;
            ImageView stockVehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stockVehicleImage == null) {
                break missingId;
            }

            id = R.id.surveySlideTitle;
            TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (surveySlideTitle == null) {
                break missingId;
            }

            id = R.id.surveySubmitButton;
            ALButton surveySubmitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (surveySubmitButton == null) {
                break missingId;
            }

            id = R.id.trimText;
            TextView trimText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trimText == null) {
                break missingId;
            }

            id = R.id.yearMakeModelText;
            TextView yearMakeModelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearMakeModelText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root must be a ConstraintLayout
            // or this cast throws.
            return new FragmentSurveyEmailCaptureBinding((ConstraintLayout) rootView, barrier,
                    defaultVehicleImage, emailField, formHeader, fullNameField, imageFrame,
                    mileageText, stockVehicleImage, surveySlideTitle, surveySubmitButton, trimText,
                    yearMakeModelText);
        }
        // Maps the failed id to its package:type/entry resource name, passed with a fixed prefix
        // to Checks.fail.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
