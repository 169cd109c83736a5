/*
 * Binds the dialog title, the search criteria RecyclerView and the ALButton of the
 * search_results_dialog layout, whose root must be a ConstraintLayout. inflate creates the layout
 * detached, adds it to parent only on request, then passes the new root to bind. bind resolves
 * each child by ID and builds the binding only when all three are present; otherwise it reports
 * the first missing ID.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SearchResultsDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView searchCriteriaRecyclerView;

  /**
   * Typed as the app's ALButton, so the view with this ID must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ALButton viewResultsButton;

  private SearchResultsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull RecyclerView searchCriteriaRecyclerView,
      @NonNull ALButton viewResultsButton) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.searchCriteriaRecyclerView = searchCriteriaRecyclerView;
    this.viewResultsButton = viewResultsButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.search_results_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dialogTitle, then searchCriteriaRecyclerView, then viewResultsButton; a break
    // leaves id at the first one not found.
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.searchCriteriaRecyclerView;
      RecyclerView searchCriteriaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchCriteriaRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewResultsButton;
      ALButton viewResultsButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (viewResultsButton == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all children are found.
      return new SearchResultsDialogBinding((ConstraintLayout) rootView, dialogTitle,
          searchCriteriaRecyclerView, viewResultsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
