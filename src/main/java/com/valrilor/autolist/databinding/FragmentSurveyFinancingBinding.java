/*
 * Binds the fragment_survey_financing layout, whose root is a ScrollView rather than a
 * ConstraintLayout, exposing a title and two ALButtons. Both inflate overloads end in bind, which
 * finds the three children and builds the instance only if none is missing.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyFinancingBinding {
    /**
     * Typed as ScrollView to match getRoot's return type; bind casts the incoming view to this
     * class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ALButton noButton;

    @NonNull
    public final TextView surveySlideTitle;

    @NonNull
    public final ALButton yesButton;

    private FragmentSurveyFinancingBinding(@NonNull ScrollView rootView,
            @NonNull ALButton noButton, @NonNull TextView surveySlideTitle,
            @NonNull ALButton yesButton) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.surveySlideTitle = surveySlideTitle;
        this.yesButton = yesButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to a null parent and no attachment, so addView is skipped.
     */
    @NonNull
    public static FragmentSurveyFinancingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static FragmentSurveyFinancingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_financing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up noButton, surveySlideTitle and yesButton in that order. Because a ScrollView holds
     * one direct child, findChildViewById reaches these ids by searching inside that child.
     */
    @NonNull
    public static FragmentSurveyFinancingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out, skipping construction and leaving id on the first missing
        // view.
        missingId: {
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

            // A root that is not a ScrollView throws ClassCastException here.
            return new FragmentSurveyFinancingBinding((ScrollView) rootView, noButton,
                    surveySlideTitle, yesButton);
        }
        // Maps the failed id to its package:type/entry name for the message passed to Checks.fail.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
