/*
 * Holds typed references to the views of a screen layout whose root is a ConstraintLayout, and is
 * built only through the static bind method. bind looks up each required child by resource ID in a
 * fixed order, and the private constructor stores the results in final fields, so a finished
 * binding never holds a missing view.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityImcoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout imcoRootView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  private ActivityImcoBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout imcoRootView,
      @NonNull ImageView infoButton, @NonNull ProgressBar loadingIndicator,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.fragmentContainer = fragmentContainer;
    this.imcoRootView = imcoRootView;
    this.infoButton = infoButton;
    this.loadingIndicator = loadingIndicator;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @NonNull
  public static ActivityImcoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still set
    // to the failing ID; the success path returns from inside the block, so the lines after it run
    // only on failure.
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // imcoRootView is the root itself, not a child lookup, so it is the same object as rootView;
      // the cast runs before the remaining lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout imcoRootView = (ConstraintLayout) rootView;

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new ActivityImcoBinding((ConstraintLayout) rootView, contentGroup, fragmentContainer,
          imcoRootView, infoButton, loadingIndicator, toolbar, toolbarDivider);
    }
    // For example, if contentGroup is found but fragmentContainer is absent, id still holds
    // R.id.fragmentContainer and getResourceName yields a name such as
    // com.valrilor.autolist:id/fragmentContainer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
