/*
 * Binds a form with a tab layout, a ViewPager2, a scroll wrapper, an error text, a divider line
 * and a footer. inflate adds the layout into the given parent and binds against it. bind resolves
 * six ids in a fixed order. The footer view is not stored directly: it is handed to
 * VehicleCaptureFooterBinding.bind, and the field keeps that nested binding. Any id not found ends
 * the block, and its resource name goes to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.valrilor.autolist.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class VinLicensePlateFormViewBinding {
  private final View rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final View tabDividerLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollView tabViewScrollWrapper;

  /**
   * Holds the result of VehicleCaptureFooterBinding.bind for the footer view, not the footer view
   * itself.
   */
  @NonNull
  public final VehicleCaptureFooterBinding vehicleCaptureFooter;

  @NonNull
  public final ViewPager2 viewPager;

  private VinLicensePlateFormViewBinding(@NonNull View rootView,
      @NonNull TextView errorTextView, @NonNull View tabDividerLine,
      @NonNull TabLayout tabLayout, @NonNull ScrollView tabViewScrollWrapper,
      @NonNull VehicleCaptureFooterBinding vehicleCaptureFooter,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.tabDividerLine = tabDividerLine;
    this.tabLayout = tabLayout;
    this.tabViewScrollWrapper = tabViewScrollWrapper;
    this.vehicleCaptureFooter = vehicleCaptureFooter;
    this.viewPager = viewPager;
  }

  @NonNull
  public static VinLicensePlateFormViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // The R.id constants use the layout's own names, such as tab_divider_line, so they differ in
      // form from the field names.
      id = R.id.tab_divider_line;
      View tabDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tabDividerLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_scroll_wrapper;
      ScrollView tabViewScrollWrapper = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tabViewScrollWrapper == null) {
        break missingId;
      }

      id = R.id.vehicleCaptureFooter;
      View vehicleCaptureFooter = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCaptureFooter == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is always given a found view;
      // view_pager is checked only after this call returns.
      VehicleCaptureFooterBinding binding_vehicleCaptureFooter = VehicleCaptureFooterBinding.bind(vehicleCaptureFooter);

      // Looked up last, so a missing pager is reported only when the first five ids and the footer
      // binding all succeeded.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new VinLicensePlateFormViewBinding(rootView, errorTextView, tabDividerLine, tabLayout,
          tabViewScrollWrapper, binding_vehicleCaptureFooter, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VinLicensePlateFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      inflater.inflate(R.layout.vin_license_plate_form_view, parent);
      return bind(parent);
    }
    Checks.fail("parent");
    return null;
  }
}
