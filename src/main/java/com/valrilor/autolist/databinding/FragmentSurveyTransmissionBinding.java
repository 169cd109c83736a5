/*
 * Binds the views of fragment_survey_transmission: two SelectableTileView tiles, a ScrollView, a
 * SearchResultsCountView, the slide title and subtitle, and an ALButton. This class declares no
 * inflate or getRoot, so callers inflate the layout themselves and pass its root to bind. bind is
 * the only way to get an instance. It looks up seven children by id, stops at the first one
 * missing, and passes the rest with the root cast to ConstraintLayout to the private constructor.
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

public final class FragmentSurveyTransmissionBinding {
  /**
   * bind casts the view it is given to ConstraintLayout. Callers must pass the layout's top-level
   * view, not a child or a differently typed container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableTileView automaticTile;

  @NonNull
  public final SelectableTileView manualTile;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SearchResultsCountView searchCount;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  /**
   * Called only from bind, after all seven lookups returned views, so no field is ever null.
   */
  private FragmentSurveyTransmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableTileView automaticTile, @NonNull SelectableTileView manualTile,
      @NonNull ScrollView scrollView, @NonNull SearchResultsCountView searchCount,
      @NonNull TextView surveySlideSubtitle, @NonNull TextView surveySlideTitle,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.automaticTile = automaticTile;
    this.manualTile = manualTile;
    this.scrollView = scrollView;
    this.searchCount = searchCount;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  /**
   * The caller supplies an already inflated root. A view that lacks these ids fails at the first
   * lookup that finds nothing.
   */
  @NonNull
  public static FragmentSurveyTransmissionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction, with id left at the id that could not be
    // resolved.
    missingId: {
      id = R.id.automaticTile;
      SelectableTileView automaticTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
      if (automaticTile == null) {
        break missingId;
      }

      id = R.id.manualTile;
      SelectableTileView manualTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
      if (manualTile == null) {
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

      // The argument order must match the constructor. Swapping automaticTile and manualTile, or
      // the two TextViews, compiles silently but binds the wrong views.
      return new FragmentSurveyTransmissionBinding((ConstraintLayout) rootView, automaticTile,
          manualTile, scrollView, searchCount, surveySlideSubtitle, surveySlideTitle,
          surveySubmitButton);
    }
    // For example, if manualTile is absent, automaticTile is found and id is R.id.manualTile at
    // the break. The message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns normally.
    return null;
  }
}
