/*
 * Gives typed access to the fragment_post_purchase layout: a feedback FragmentContainerView and a
 * loading ConstraintLayout inside a ConstraintLayout root. inflate() has only the three-argument
 * form. bind() requires both children and throws a NullPointerException with the resource name of
 * the first one absent, checking feedbackContainer before loadingLayout.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class FragmentPostPurchaseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView feedbackContainer;

  @NonNull
  public final ConstraintLayout loadingLayout;

  private FragmentPostPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView feedbackContainer,
      @NonNull ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.feedbackContainer = feedbackContainer;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from returning the parent. The parent, which must be non-null
    // when attachToParent is true, gets the view afterwards.
    View root = inflater.inflate(R.layout.fragment_post_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If feedbackContainer is missing, the block exits with its id even when loadingLayout is
    // missing too, so only one id is ever reported.
    missingId: {
      id = R.id.feedbackContainer;
      FragmentContainerView feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new FragmentPostPurchaseBinding((ConstraintLayout) rootView, feedbackContainer,
          loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
