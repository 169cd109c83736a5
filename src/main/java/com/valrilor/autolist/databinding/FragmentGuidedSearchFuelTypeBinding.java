/*
 * Binds the views of a fuel-type layout to typed fields so callers need no id lookups of their
 * own. The static bind method looks up nine required child views by id in a fixed order. It builds
 * an instance through the private constructor only when all nine are found. The first absent view
 * ends the search and is reported in a NullPointerException naming its resource. The instance
 * holds only these final references, and getRoot returns the root passed to bind.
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

public final class FragmentGuidedSearchFuelTypeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the supplied view to
   * ConstraintLayout, so any other root type fails with a ClassCastException before this field is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four selectable tiles; like every public field here it is final, set once, and non-null
   * once bind succeeds.
   */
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
  public final Button surveySubmitButton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentGuidedSearchFuelTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableTileView dieselTile, @NonNull SelectableTileView electricTile,
      @NonNull SelectableTileView gasTile, @NonNull SelectableTileView hybridTile,
      @NonNull ScrollView scrollView, @NonNull SearchResultsCountView searchCount,
      @NonNull TextView surveySlideSubtitle, @NonNull TextView surveySlideTitle,
      @NonNull Button surveySubmitButton) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedSearchFuelTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight to the error path with break, and the block's last
    // statement returns, so control never falls out of it on success. For example, if dieselTile
    // and electricTile are found but gasTile is not, id still holds R.id.gasTile, the two found
    // tiles are dropped, and the message names gasTile.
    missingId: {
      id = R.id.dieselTile;
      SelectableTileView dieselTile = ViewBindings.findChildViewById(rootView, id);
      if (dieselTile == null) {
        break missingId;
      }

      id = R.id.electricTile;
      SelectableTileView electricTile = ViewBindings.findChildViewById(rootView, id);
      if (electricTile == null) {
        break missingId;
      }

      id = R.id.gasTile;
      SelectableTileView gasTile = ViewBindings.findChildViewById(rootView, id);
      if (gasTile == null) {
        break missingId;
      }

      id = R.id.hybridTile;
      SelectableTileView hybridTile = ViewBindings.findChildViewById(rootView, id);
      if (hybridTile == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all nine lookups returned non-null views.
      return new FragmentGuidedSearchFuelTypeBinding((ConstraintLayout) rootView, dieselTile,
          electricTile, gasTile, hybridTile, scrollView, searchCount, surveySlideSubtitle,
          surveySlideTitle, surveySubmitButton);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
