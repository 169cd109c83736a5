/*
 * Holds typed references to the activity_my_garage layout: a FrameLayout fragment container and a
 * nested BottomNavigationBinding under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind checks bottomBar, then fragmentContainer, and either builds the binding or reports
 * the first missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyGarageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBinding bottomBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMyGarageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBinding bottomBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGarageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar view is passed to BottomNavigationBinding.bind, which casts that view
      // itself to BottomNavigationView, so the bottomBar id has to sit on a BottomNavigationView.
      BottomNavigationBinding binding_bottomBar = BottomNavigationBinding.bind(bottomBar);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityMyGarageBinding((ConstraintLayout) rootView, binding_bottomBar,
          fragmentContainer);
    }
    // getResourceName yields the full resource name, for example package:id/fragmentContainer when
    // the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
