/*
 * Binds the financing learn-more content: a close ImageView, a title and a body TextView, under a
 * ConstraintLayout root exposed by getRoot. The only inflate takes a parent and an attach flag. It
 * always inflates without attaching, adds the root to parent by hand when asked, and passes the
 * inflated view to bind. bind looks the three children up in turn and reports the first missing
 * id.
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

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FinancingLearnMoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView financingLearnMoreContent;

  @NonNull
  public final TextView financingLearnMoreTitle;

  private FinancingLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView financingLearnMoreContent,
      @NonNull TextView financingLearnMoreTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.financingLearnMoreContent = financingLearnMoreContent;
    this.financingLearnMoreTitle = financingLearnMoreTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancingLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout's own root, which bind needs, and parent,
    // if given, only supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.financing_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancingLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.financingLearnMoreContent;
      // The content is looked up before the title, so if both are absent the content id is the one
      // reported.
      TextView financingLearnMoreContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (financingLearnMoreContent == null) {
        break missingId;
      }

      id = R.id.financingLearnMoreTitle;
      TextView financingLearnMoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (financingLearnMoreTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children have been found.
      return new FinancingLearnMoreBinding(
        (ConstraintLayout) rootView,
        closeButton,
        financingLearnMoreContent,
        financingLearnMoreTitle
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
