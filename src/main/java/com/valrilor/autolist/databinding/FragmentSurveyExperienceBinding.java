/*
 * Binds a ConstraintLayout root holding a logo ImageView, a title TextView and two ALButton fields
 * from the fragment_survey_experience layout. Both inflate overloads end in bind, which looks up
 * the four children in order and constructs the instance only when all are present.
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

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyExperienceBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView autoListLogo;

    /**
     * noButton and yesButton share the ALButton type, so only their ids decide which field gets
     * which button.
     */
    @NonNull
    public final ALButton noButton;

    @NonNull
    public final TextView surveySlideTitle;

    @NonNull
    public final ALButton yesButton;

    private FragmentSurveyExperienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView autoListLogo, @NonNull ALButton noButton,
            @NonNull TextView surveySlideTitle, @NonNull ALButton yesButton) {
        this.rootView = rootView;
        this.autoListLogo = autoListLogo;
        this.noButton = noButton;
        this.surveySlideTitle = surveySlideTitle;
        this.yesButton = yesButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent with attachToParent false, so addView is never reached.
     */
    @NonNull
    public static FragmentSurveyExperienceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout parameters; attaching with attachToParent true requires
     * a non-null parent because addView is called on it.
     */
    @NonNull
    public static FragmentSurveyExperienceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks autoListLogo, noButton, surveySlideTitle and yesButton in that order; a wrongly typed
     * match throws ClassCastException at its cast.
     */
    @NonNull
    public static FragmentSurveyExperienceBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out, skipping construction and leaving id on that view for
        // the failure message.
        missingId: {
            id = R.id.autoListLogo;
            ImageView autoListLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (autoListLogo == null) {
                break missingId;
            }

            id = R.id.noButton;
            ALButton noButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (noButton == null) {
                break missingId;
            }

            id = R.id.surveySlideTitle;
            TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (surveySlideTitle == null) {
                break missingId;
            }

            id = R.id.yesButton;
            ALButton yesButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new FragmentSurveyExperienceBinding((ConstraintLayout) rootView, autoListLogo,
                    noButton, surveySlideTitle, yesButton);
        }
        // Converts the failed id to its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
