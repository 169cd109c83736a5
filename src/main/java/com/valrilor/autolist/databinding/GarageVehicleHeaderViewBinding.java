/*
 * Holds typed references to the twelve child views of the vehicle header layout, so callers can
 * use them without repeated id lookups. bind checks a fixed list of ids under a given view in
 * order, casting each match to its widget type and stopping at the first id it cannot find.
 * inflate adds the layout's views to a parent and then runs bind on that parent. An instance is
 * only built when every lookup succeeds, so each public field is non-null on any binding that is
 * returned.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class GarageVehicleHeaderViewBinding {
  /**
   * This is the view bind was given; for a binding made by inflate it is the parent, not a view
   * created from the layout.
   */
  private final View rootView;

  public final TextView marketValueLabel;

  public final TextView marketValueText;

  public final ConstraintLayout pillLayout;

  public final TabLayout tabLayout;

  public final TextView tradeInLabel;

  public final TextView tradeInValueText;

  public final TextView trimText;

  public final Group userVehicleViewGroup;

  public final MaterialButton valuationLearnMore;

  public final View valuePillDivider;

  public final ViewPager2 vehicleImageViewPager;

  public final TextView yearText;

  /**
   * Only bind creates instances, and it passes only views it has already checked for null.
   */
  private GarageVehicleHeaderViewBinding(View rootView, TextView marketValueLabel,
      TextView marketValueText, ConstraintLayout pillLayout, TabLayout tabLayout,
      TextView tradeInLabel, TextView tradeInValueText, TextView trimText, Group userVehicleViewGroup,
      MaterialButton valuationLearnMore, View valuePillDivider, ViewPager2 vehicleImageViewPager,
      TextView yearText) {
    this.rootView = rootView;
    this.marketValueLabel = marketValueLabel;
    this.marketValueText = marketValueText;
    this.pillLayout = pillLayout;
    this.tabLayout = tabLayout;
    this.tradeInLabel = tradeInLabel;
    this.tradeInValueText = tradeInValueText;
    this.trimText = trimText;
    this.userVehicleViewGroup = userVehicleViewGroup;
    this.valuationLearnMore = valuationLearnMore;
    this.valuePillDivider = valuePillDivider;
    this.vehicleImageViewPager = vehicleImageViewPager;
    this.yearText = yearText;
  }

  public static GarageVehicleHeaderViewBinding bind(View view) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, and the failure message can name it.
    int id;
    missingId: {
      id = R.id.marketValueLabel;
      // Each lookup searches below view for the id. If a view with this id exists but is another
      // widget type, the cast throws ClassCastException and the missing-id path is never reached.
      TextView marketValueLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (marketValueLabel == null) {
        break missingId;
      }

      id = R.id.marketValueText;
      TextView marketValueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (marketValueText == null) {
        break missingId;
      }

      id = R.id.pillLayout;
      ConstraintLayout pillLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (pillLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tradeInLabel;
      TextView tradeInLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (tradeInLabel == null) {
        break missingId;
      }

      id = R.id.tradeInValueText;
      TextView tradeInValueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (tradeInValueText == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = (TextView) ViewBindings.findChildViewById(view, id);
      if (trimText == null) {
        break missingId;
      }

      id = R.id.userVehicleViewGroup;
      Group userVehicleViewGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (userVehicleViewGroup == null) {
        break missingId;
      }

      id = R.id.valuationLearnMore;
      MaterialButton valuationLearnMore = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (valuationLearnMore == null) {
        break missingId;
      }

      id = R.id.valuePillDivider;
      // The divider is kept as a plain View, so a widget of any type with this id is accepted.
      View valuePillDivider = ViewBindings.findChildViewById(view, id);
      if (valuePillDivider == null) {
        break missingId;
      }

      id = R.id.vehicleImageViewPager;
      ViewPager2 vehicleImageViewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (vehicleImageViewPager == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = (TextView) ViewBindings.findChildViewById(view, id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new GarageVehicleHeaderViewBinding(view, marketValueLabel, marketValueText, pillLayout,
          tabLayout, tradeInLabel, tradeInValueText, trimText, userVehicleViewGroup,
          valuationLearnMore, valuePillDivider, vehicleImageViewPager, yearText);
    }
    // For example, if tab_layout is the first id not found, id still equals R.id.tab_layout, and
    // getResourceName gives the full resource name ending in ":id/tab_layout", which is appended
    // to the message.
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    // Runs only if Checks.fail returns, and callers then get null rather than a partly filled
    // binding.
    return null;
  }

  public static GarageVehicleHeaderViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // A parent is needed because the layout is attached to it and bind searches from it. A null
    // parent is reported through Checks.fail("parent") and returns null.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent, which is
    // what lets bind(parent) find them on the next line.
    inflater.inflate(R.layout.garage_vehicle_header_view, parent);
    return bind(parent);
  }
}
