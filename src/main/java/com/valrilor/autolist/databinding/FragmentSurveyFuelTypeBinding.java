/*
 * Binds the fuel-type survey slide. bind takes an already-built view tree, looks up nine required
 * children by resource id in a fixed order, and packs them with the root into a holder whose final
 * public fields give typed access to the four fuel tiles, the scroll container, the result count,
 * the title texts and the submit button. The constructor is private, so bind is the only way to
 * build an instance. The first id that cannot be found stops the lookup, and its name is passed to
 * Checks.fail.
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

public final class FragmentSurveyFuelTypeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableTileView dieselTile;

  @NonNull
  public final SelectableTileView electricTile;

  @NonNull
  public final SelectableTileView gasTile;

  @NonNull
  public final SelectableTileView hybridTile;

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

  private FragmentSurveyFuelTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableTileView dieselTile, @NonNull SelectableTileView electricTile,
      @NonNull SelectableTileView gasTile, @NonNull SelectableTileView hybridTile,
      @NonNull ScrollView scrollView, @NonNull SearchResultsCountView searchCount,
      @NonNull TextView surveySlideSubtitle, @NonNull TextView surveySlideTitle,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.dieselTile = dieselTile;
    this.electricTile = electricTile;
    this.gasTile = gasTile;
    this.hybridTile = hybridTile;
    this.scrollView = scrollView;
    this.searchCount = searchCount;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  /**
   * Each lookup stores its id in id before searching, so when a child is absent the break leaves
   * id naming exactly that child, and later ids are not searched. For example, with dieselTile
   * found and electricTile absent, control jumps past the block with id equal to
   * R.id.electricTile.
   */
  public static FragmentSurveyFuelTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dieselTile;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id. The cast throws ClassCastException if a view with that id has another
      // type.
      SelectableTileView dieselTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
      if (dieselTile == null) {
        break missingId;
      }

      id = R.id.electricTile;
      SelectableTileView electricTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
      if (electricTile == null) {
        break missingId;
      }

      id = R.id.gasTile;
      SelectableTileView gasTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
      if (gasTile == null) {
        break missingId;
      }

      id = R.id.hybridTile;
      SelectableTileView hybridTile = (SelectableTileView) ViewBindings.findChildViewById(rootView, id);
      if (hybridTile == null) {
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

      // rootView itself is cast, not looked up, so the layout's top view must be a
      // ConstraintLayout. Otherwise ClassCastException is thrown here, after every child check has
      // passed.
      return new FragmentSurveyFuelTypeBinding((ConstraintLayout) rootView, dieselTile,
          electricTile, gasTile, hybridTile, scrollView, searchCount, surveySlideSubtitle,
          surveySlideTitle, surveySubmitButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which child is absent, e.g. one ending in id/gasTile.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns; the caller then receives null instead of a binding.
    return null;
  }
}
