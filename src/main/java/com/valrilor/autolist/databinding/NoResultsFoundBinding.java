/*
 * Binds the no-results layout, a ConstraintLayout with two ALButtons, an image, and title and
 * subtitle text. bind looks up the five children in a fixed order under the root and either builds
 * the binding or reports the first missing id. getRoot exposes the root for attaching to a
 * hierarchy.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class NoResultsFoundBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton expandSearchLink;

  @NonNull
  public final ALButton helpMeSearchButton;

  @NonNull
  public final ImageView noResultsFoundImage;

  @NonNull
  public final TextView noResultsFoundSubtitle;

  @NonNull
  public final TextView noResultsFoundTitle;

  private NoResultsFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton expandSearchLink, @NonNull ALButton helpMeSearchButton,
      @NonNull ImageView noResultsFoundImage, @NonNull TextView noResultsFoundSubtitle,
      @NonNull TextView noResultsFoundTitle) {
    this.rootView = rootView;
    this.expandSearchLink = expandSearchLink;
    this.helpMeSearchButton = helpMeSearchButton;
    this.noResultsFoundImage = noResultsFoundImage;
    this.noResultsFoundSubtitle = noResultsFoundSubtitle;
    this.noResultsFoundTitle = noResultsFoundTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several ids here are underscored, such as expand_search_link and no_results_found_image,
      // while helpMeSearchButton is not. The fields are camel case either way, and the failure
      // message reports the resource name as declared.
      id = R.id.expand_search_link;
      ALButton expandSearchLink = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (expandSearchLink == null) {
        break missingId;
      }

      id = R.id.helpMeSearchButton;
      ALButton helpMeSearchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (helpMeSearchButton == null) {
        break missingId;
      }

      id = R.id.no_results_found_image;
      ImageView noResultsFoundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundImage == null) {
        break missingId;
      }

      id = R.id.no_results_found_subtitle;
      TextView noResultsFoundSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundSubtitle == null) {
        break missingId;
      }

      id = R.id.no_results_found_title;
      TextView noResultsFoundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views. The root is cast here, so a
      // root that is not a ConstraintLayout throws ClassCastException.
      return new NoResultsFoundBinding((ConstraintLayout) rootView, expandSearchLink,
          helpMeSearchButton, noResultsFoundImage, noResultsFoundSubtitle, noResultsFoundTitle);
    }
    // For example, if only no_results_found_title is absent, the first four lookups succeed, id
    // ends as R.id.no_results_found_title, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
