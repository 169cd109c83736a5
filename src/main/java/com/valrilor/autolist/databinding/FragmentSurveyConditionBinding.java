/*
 * Collects the eight views of the survey condition slide under a ConstraintLayout root: three
 * selectable tiles in a scrolling container, the title and subtitle text, a search results count
 * and a submit button. Only bind is offered, so the layout must already be inflated elsewhere and
 * its root passed in. bind looks up each id in a fixed order and stops at the first absent one,
 * reporting that id's resource name in a NullPointerException. A binding is built only when all
 * eight views are found.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SearchResultsCountView;
import com.valrilor.autolist.views.SelectableTileView;

public final class FragmentSurveyConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableTileView cpoTile;

  @NonNull
  public final SelectableTileView newTile;

  @NonNull
  public final SearchResultsCountView searchCount;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final Button surveySubmitButton;

  @NonNull
  public final ScrollView tileContainer;

  @NonNull
  public final SelectableTileView usedTile;

  /**
   * The fields are final and assigned only here, so a binding keeps referring to the same view
   * instances for its whole lifetime.
   */
  private FragmentSurveyConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableTileView cpoTile, @NonNull SelectableTileView newTile,
      @NonNull SearchResultsCountView searchCount, @NonNull TextView surveySlideSubtitle,
      @NonNull TextView surveySlideTitle, @NonNull Button surveySubmitButton,
      @NonNull ScrollView tileContainer, @NonNull SelectableTileView usedTile) {
    this.rootView = rootView;
    this.cpoTile = cpoTile;
    this.newTile = newTile;
    this.searchCount = searchCount;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
    this.tileContainer = tileContainer;
    this.usedTile = usedTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyConditionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    // Lookups run in the order below, so when several views are missing only the first one reached
    // is reported. For instance, a layout lacking both searchCount and usedTile fails naming
    // searchCount.
    missingId: {
      id = R.id.cpoTile;
      SelectableTileView cpoTile = ViewBindings.findChildViewById(rootView, id);
      if (cpoTile == null) {
        break missingId;
      }

      id = R.id.newTile;
      SelectableTileView newTile = ViewBindings.findChildViewById(rootView, id);
      if (newTile == null) {
        break missingId;
      }

      id = R.id.searchCount;
      SearchResultsCountView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.surveySlideSubtitle;
      TextView surveySlideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideSubtitle == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      Button surveySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      id = R.id.tileContainer;
      ScrollView tileContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileContainer == null) {
        break missingId;
      }

      id = R.id.usedTile;
      SelectableTileView usedTile = ViewBindings.findChildViewById(rootView, id);
      if (usedTile == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of the layout, otherwise this cast throws
      // ClassCastException after all eight child lookups have already succeeded.
      return new FragmentSurveyConditionBinding((ConstraintLayout) rootView, cpoTile, newTile,
          searchCount, surveySlideSubtitle, surveySlideTitle, surveySubmitButton, tileContainer,
          usedTile);
    }
    // The numeric id left by the break is converted to its resource name, so the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
