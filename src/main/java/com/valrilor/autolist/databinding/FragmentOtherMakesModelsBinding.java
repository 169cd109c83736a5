/*
 * Wraps the survey-slide layout whose root is a ScrollView, looking up an icon, a title and yes/no
 * text views once and exposing them as fields. inflate builds the view tree and hands it to bind.
 * bind resolves each child by ID and throws if any is absent. getRoot returns the root for a
 * fragment to display.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

public final class FragmentOtherMakesModelsBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView noButton;
    @NonNull
    public final TextView surveySlideTitle;
    @NonNull
    public final TextView yesButton;

    private FragmentOtherMakesModelsBinding(@NonNull ScrollView rootView, @NonNull ImageView icon, @NonNull TextView noButton, @NonNull TextView surveySlideTitle, @NonNull TextView yesButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.noButton = noButton;
        this.surveySlideTitle = surveySlideTitle;
        this.yesButton = yesButton;
    }

    @NonNull
    public static FragmentOtherMakesModelsBinding bind(@NonNull View view) {
        // id tracks the child being looked up, so a failed lookup reports that ID. The nested
        // checks stop at the first missing view: if icon is found but no_button is not, id stays
        // R.id.no_button and the message ends with its resource name.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            id = R.id.no_button;
            TextView noButton = (TextView) ViewBindings.findChildViewById(view, R.id.no_button);
            if (noButton != null) {
                id = R.id.survey_slide_title;
                TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(view, R.id.survey_slide_title);
                if (surveySlideTitle != null) {
                    id = R.id.yes_button;
                    TextView yesButton = (TextView) ViewBindings.findChildViewById(view, R.id.yes_button);
                    if (yesButton != null) {
                        // The cast assumes the given view is the ScrollView root; a view of
                        // another type throws ClassCastException.
                        return new FragmentOtherMakesModelsBinding((ScrollView) view, icon, noButton, surveySlideTitle, yesButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentOtherMakesModelsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false lets viewGroup supply layout params while attachment
        // is done by hand below. viewGroup must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.fragment_other_makes_models, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
