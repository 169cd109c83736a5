/*
 * Exposes the eight views of the fragment_guided_search_welcome layout as typed fields: two
 * RecyclerView carousels, a scroll container, an icon, a title, a subtitle, a submit button and a
 * plain View used as the animations container. Either inflate overload creates the tree and passes
 * it to bind. bind searches for every child by id and builds the instance only when all are
 * present. getRoot hands back the top ConstraintLayout for the fragment to display. The
 * one-argument inflate delegates to the three-argument form, so there is a single code path for
 * inflating.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuidedSearchWelcomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so callers need their own cast to use any subtype methods.
   */
  @NonNull
  public final View animationsContainer;

  @NonNull
  public final RecyclerView bottomCarousel;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView slideSubtitle;

  @NonNull
  public final TextView slideTitle;

  @NonNull
  public final ALButton submitButton;

  @NonNull
  public final RecyclerView topCarousel;

  private FragmentGuidedSearchWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animationsContainer, @NonNull RecyclerView bottomCarousel,
      @NonNull ScrollView container, @NonNull ImageView icon, @NonNull TextView slideSubtitle,
      @NonNull TextView slideTitle, @NonNull ALButton submitButton,
      @NonNull RecyclerView topCarousel) {
    this.rootView = rootView;
    this.animationsContainer = animationsContainer;
    this.bottomCarousel = bottomCarousel;
    this.container = container;
    this.icon = icon;
    this.slideSubtitle = slideSubtitle;
    this.slideTitle = slideTitle;
    this.submitButton = submitButton;
    this.topCarousel = topCarousel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedSearchWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no parent layout parameters, and the
    // addView branch is never reached with the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedSearchWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent-derived layout parameters apply. The
    // caller's flag alone decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_guided_search_welcome, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers that
    // attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedSearchWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in the same order as the fields. The first one missing stops the
      // search, and later views are not looked up.
      id = R.id.animationsContainer;
      View animationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationsContainer == null) {
        break missingId;
      }

      id = R.id.bottomCarousel;
      RecyclerView bottomCarousel = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarousel == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.slideSubtitle;
      TextView slideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (slideSubtitle == null) {
        break missingId;
      }

      id = R.id.slideTitle;
      TextView slideTitle = ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ALButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.topCarousel;
      RecyclerView topCarousel = ViewBindings.findChildViewById(rootView, id);
      if (topCarousel == null) {
        break missingId;
      }

      // All eight views were found, so every non-null field of the instance is filled. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGuidedSearchWelcomeBinding((ConstraintLayout) rootView,
          animationsContainer, bottomCarousel, container, icon, slideSubtitle, slideTitle,
          submitButton, topCarousel);
    }
    // id names the first view that failed. For example, missing topCarousel and bottomCarousel
    // report bottomCarousel, since it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
