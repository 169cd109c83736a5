/*
 * Binds the fragment_post_purchase_voc layout to its subtitle and title TextViews and a
 * VinLicensePlateFormView under a ConstraintLayout root. The one-argument inflate passes a null
 * parent and false, so the view stays detached. Both inflate forms then call bind(), which finds
 * the three children in the order subtitle, title, form view. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class FragmentPostPurchaseVocBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final VinLicensePlateFormView vinLicensePlateFormView;

  private FragmentPostPurchaseVocBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull VinLicensePlateFormView vinLicensePlateFormView) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.vinLicensePlateFormView = vinLicensePlateFormView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPurchaseVocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPurchaseVocBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value the new root; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_post_purchase_voc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPurchaseVocBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each search, so after a break it names the lookup that failed; for
    // example, a layout lacking only the form view reports vinLicensePlateFormView.
    missingId: {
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

      id = R.id.vinLicensePlateFormView;
      VinLicensePlateFormView vinLicensePlateFormView = ViewBindings.findChildViewById(rootView, id);
      if (vinLicensePlateFormView == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout.
      return new FragmentPostPurchaseVocBinding((ConstraintLayout) rootView, subtitle, title,
          vinLicensePlateFormView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
