/*
 * Binds a monthly-payment learn section layout, holding a title, a content text and a get-estimate
 * text view, to typed fields. Either inflate overload builds the layout and passes its root to
 * bind. bind finds the three views in order and builds the binding only if all exist; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class MonthlyPaymentLearnSectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getEstimateButton;

  @NonNull
  public final TextView sectionContent;

  @NonNull
  public final TextView sectionTitle;

  private MonthlyPaymentLearnSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getEstimateButton, @NonNull TextView sectionContent,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.getEstimateButton = getEstimateButton;
    this.sectionContent = sectionContent;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyPaymentLearnSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyPaymentLearnSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent, which
    // bind requires; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.monthly_payment_learn_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyPaymentLearnSectionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is getEstimateButton, sectionContent, sectionTitle; if content and title are both
    // missing, the message names sectionContent.
    missingId: {
      id = R.id.getEstimateButton;
      TextView getEstimateButton = ViewBindings.findChildViewById(rootView, id);
      if (getEstimateButton == null) {
        break missingId;
      }

      id = R.id.sectionContent;
      TextView sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new MonthlyPaymentLearnSectionViewBinding((ConstraintLayout) rootView,
          getEstimateButton, sectionContent, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
