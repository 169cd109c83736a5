/*
 * Holds direct references to the close button, tab indicator, title and pager of the
 * dialog_vin_info layout, so callers skip repeated view lookups. Both inflate overloads build the
 * view tree from that layout and pass the new root to bind. bind looks each child up by id in a
 * fixed order and builds the holder only when every one is found; otherwise the message passed to
 * Checks.fail names the id of the first missing view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valrilor.autolist.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class DialogVinInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogVinInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TabLayout pageIndicator, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pageIndicator = pageIndicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. A non-null parent only supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_vin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared failure path with id still
    // naming the missing view. Reaching the return means all four views were found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new DialogVinInfoBinding((ConstraintLayout) rootView, closeButton, pageIndicator,
          title, viewPager);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
