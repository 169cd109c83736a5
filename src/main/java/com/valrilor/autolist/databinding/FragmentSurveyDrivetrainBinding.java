/*
 * Holds typed references to ten views inside a tree whose root is cast to ConstraintLayout. bind
 * looks up each child id in turn, stops at the first one that is absent, and otherwise hands all
 * the views to the private constructor. Four SelectableTileView fields sit beside a ScrollView, a
 * SearchResultsCountView, two title texts, an info link text and an ALButton.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.SearchResultsCountView;
import com.valrilor.autolist.views.SelectableTileView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyDrivetrainBinding {
    /**
     * Stored from bind's argument after a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * awdTile, fourWdTile, fwdTile and rwdTile share one type, so only their ids tell them apart;
     * a layout that swapped two of those ids would still bind without error.
     */
    @NonNull
    public final SelectableTileView awdTile;

    @NonNull
    public final TextView drivetrainInfoLink;

    @NonNull
    public final SelectableTileView fourWdTile;

    @NonNull
    public final SelectableTileView fwdTile;

    @NonNull
    public final SelectableTileView rwdTile;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Typed as SearchResultsCountView, so a plain view under this id fails the cast in bind.
     */
    @NonNull
    public final SearchResultsCountView searchCount;

    @NonNull
    public final TextView surveySlideSubtitle;

    @NonNull
    public final TextView surveySlideTitle;

    @NonNull
    public final ALButton surveySubmitButton;

    /**
     * Private; every argument comes from a lookup in bind that returned a non-null view.
     */
    private FragmentSurveyDrivetrainBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectableTileView awdTile, @NonNull TextView drivetrainInfoLink,
            @NonNull SelectableTileView fourWdTile, @NonNull SelectableTileView fwdTile,
            @NonNull SelectableTileView rwdTile, @NonNull ScrollView scrollView,
            @NonNull SearchResultsCountView searchCount,
            @NonNull TextView surveySlideSubtitle, @NonNull TextView surveySlideTitle,
            @NonNull ALButton surveySubmitButton) {
        this.rootView = rootView;
        this.awdTile = awdTile;
        this.drivetrainInfoLink = drivetrainInfoLink;
        this.fourWdTile = fourWdTile;
        this.fwdTile = fwdTile;
        this.rwdTile = rwdTile;
        this.scrollView = scrollView;
        this.searchCount = searchCount;
        this.surveySlideSubtitle = surveySlideSubtitle;
        this.surveySlideTitle = surveySlideTitle;
        this.surveySubmitButton = surveySubmitButton;
    }

    /**
     * Takes an existing view tree and resolves ten ids against rootView's children in the order
     * written, from awdTile to surveySubmitButton. A view found with the wrong class makes its
     * cast throw ClassCastException instead of reaching the missing-id path.
     */
    @NonNull
    public static FragmentSurveyDrivetrainBinding bind(@NonNull View rootView) {
        // Declared before the block so it still names the failed id after a break.
        int id;
        // A null lookup breaks here and skips construction; if fwdTile and searchCount were both
        // missing, only fwdTile would be reported because it is checked first.
        missingId: {
            id = R.id.awdTile;
            SelectableTileView awdTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
            if (awdTile == null) {
                break missingId;
            }

            id = R.id.drivetrainInfoLink;
            TextView drivetrainInfoLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drivetrainInfoLink == null) {
                break missingId;
            }

            id = R.id.fourWdTile;
            SelectableTileView fourWdTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
            if (fourWdTile == null) {
                break missingId;
            }

            id = R.id.fwdTile;
            SelectableTileView fwdTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
            if (fwdTile == null) {
                break missingId;
            }

            id = R.id.rwdTile;
            SelectableTileView rwdTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
            if (rwdTile == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchCount;
            SearchResultsCountView searchCount = (SearchResultsCountView) ViewBindings.findChildViewById(rootView, id);
            if (searchCount == null) {
                break missingId;
            }

            id = R.id.surveySlideSubtitle;
            TextView surveySlideSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (surveySlideSubtitle == null) {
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

            // Runs only after all ten views are found; rootView must itself be a ConstraintLayout
            // for this cast to pass.
            return new FragmentSurveyDrivetrainBinding((ConstraintLayout) rootView, awdTile,
                    drivetrainInfoLink, fourWdTile, fwdTile, rwdTile, scrollView, searchCount,
                    surveySlideSubtitle, surveySlideTitle, surveySubmitButton);
        }
        // Turns the numeric id into its readable resource name, such as one ending in
        // :id/searchCount, which is then passed with a fixed prefix to Checks.fail.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
