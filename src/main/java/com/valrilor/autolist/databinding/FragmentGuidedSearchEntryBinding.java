/*
 * Gives typed access to the start button, two text views and the vehicle image of the
 * fragment_guided_search_entry layout. inflate builds the view tree and passes its root to bind,
 * which looks up each child by id. getRoot returns the top view that the fragment shows. Every
 * field is set once in the private constructor, so a binding exists only when all four views were
 * found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuidedSearchEntryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton getStartedButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vehicleImage;

  private FragmentGuidedSearchEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton getStartedButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView vehicleImage) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.subtitle = subtitle;
    this.title = title;
    this.vehicleImage = vehicleImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // parameters without adding it. Attaching is then left to the caller's flag.
    View root = inflater.inflate(R.layout.fragment_guided_search_entry, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedSearchEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, and the first absent view ends the block, so later ids are
      // never searched.
      id = R.id.getStartedButton;
      ALButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned a view. The layout's top view
      // must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGuidedSearchEntryBinding((ConstraintLayout) rootView, getStartedButton,
          subtitle, title, vehicleImage);
    }
    // id still holds the id that failed. For example, a missing title view gives a message ending
    // in a resource name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
