/*
 * Binds the places-autocomplete container's four required views, found under a root the caller
 * supplies, into one object of final fields. bind searches for the close button, the predictions
 * list, the search field and the progress bar in that order. It builds the instance only when all
 * four exist; otherwise it reports the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTextInputView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlacesAutocompleteContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView predictionsRecyclerView;

  @NonNull
  public final FormTextInputView searchEditText;

  @NonNull
  public final ProgressBar searchProgressBar;

  private FragmentPlacesAutocompleteContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView predictionsRecyclerView,
      @NonNull FormTextInputView searchEditText, @NonNull ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.predictionsRecyclerView = predictionsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchProgressBar = searchProgressBar;
  }

  /**
   * A break leaves id set to the failing lookup. Example: if searchEditText is absent, id is
   * R.id.searchEditText and the name built from it goes into the failure message.
   */
  @NonNull
  public static FragmentPlacesAutocompleteContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.predictionsRecyclerView;
      // The view found under this id must be a RecyclerView, since the generic result is cast on
      // assignment.
      RecyclerView predictionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (predictionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      FormTextInputView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentPlacesAutocompleteContainerBinding((ConstraintLayout) rootView, closeButton,
          predictionsRecyclerView, searchEditText, searchProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
