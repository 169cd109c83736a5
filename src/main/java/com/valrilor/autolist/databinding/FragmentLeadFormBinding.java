/*
 * Holds typed references to the views a lead-form fragment layout needs, rooted in a LinearLayout.
 * Callers either use inflate, which creates fragment_lead_form and then calls bind, or pass an
 * existing view straight to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.leadform.LeadForm;
import com.valrilor.autolist.views.HotCarBannerView;
import androidx.viewbinding.ViewBindings;

public final class FragmentLeadFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View focusSink;

  @NonNull
  public final HotCarBannerView hotCarBannerView;

  @NonNull
  public final LeadForm leadForm;

  private FragmentLeadFormBinding(@NonNull LinearLayout rootView, @NonNull View focusSink,
      @NonNull HotCarBannerView hotCarBannerView, @NonNull LeadForm leadForm) {
    this.rootView = rootView;
    this.focusSink = focusSink;
    this.hotCarBannerView = hotCarBannerView;
    this.leadForm = leadForm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view, so the view is added at most once, below. parent may be null only
    // when attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_lead_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.focus_sink;
      View focusSink = ViewBindings.findChildViewById(rootView, id);
      if (focusSink == null) {
        break missingId;
      }

      id = R.id.hot_car_banner_view;
      HotCarBannerView hotCarBannerView = (HotCarBannerView) ViewBindings.findChildViewById(rootView, id);
      if (hotCarBannerView == null) {
        break missingId;
      }

      id = R.id.lead_form;
      LeadForm leadForm = (LeadForm) ViewBindings.findChildViewById(rootView, id);
      if (leadForm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after every lookup has already succeeded.
      return new FragmentLeadFormBinding((LinearLayout) rootView, focusSink, hotCarBannerView,
          leadForm);
    }
    // getResourceName turns the saved integer id into its full package:type/name form, so the
    // message shows a readable name ending in id/lead_form rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
