/*
 * Binds a comparison card that is inflated into a parent. It exposes a content container, a
 * VehicleComparisonHeaderView, and one request-info text for each of two vehicles. inflate
 * attaches the layout's views to the parent and then binds that parent. bind needs all four
 * children, checked in order.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.comparison.views.VehicleComparisonHeaderView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewVehicleComparisonCardBinding {
   private final View rootView;

   public final LinearLayout contentContainer;

   /**
    * The lookup result is cast to VehicleComparisonHeaderView, so the layout must declare that
    * class under R.id.headerView, or bind throws ClassCastException.
    */
   public final VehicleComparisonHeaderView headerView;

   public final TextView vehicle1RequestInfoButton;

   public final TextView vehicle2RequestInfoButton;

   private ViewVehicleComparisonCardBinding(View rootView, LinearLayout contentContainer, VehicleComparisonHeaderView headerView, TextView vehicle1RequestInfoButton, TextView vehicle2RequestInfoButton) {
      this.rootView = rootView;
      this.contentContainer = contentContainer;
      this.headerView = headerView;
      this.vehicle1RequestInfoButton = vehicle1RequestInfoButton;
      this.vehicle2RequestInfoButton = vehicle2RequestInfoButton;
   }

   /**
    * The parent must be non-null; the layout's views are added to it, and it is also the view bind
    * searches and stores as root.
    */
   public static ViewVehicleComparisonCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         inflater.inflate(R.layout.view_vehicle_comparison_card, parent);
         return bind(parent);
      } else {
         Checks.fail("parent");
         return null;
      }
   }

   /**
    * Each lookup depends on every earlier one succeeding. If vehicle1RequestInfoButton is absent,
    * idx stays at its id, and the vehicle2 button is never looked up.
    */
   public static ViewVehicleComparisonCardBinding bind(View rootView) {
      int idx = R.id.contentContainer;
      LinearLayout contentContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, idx);
      if (contentContainer != null) {
         idx = R.id.headerView;
         VehicleComparisonHeaderView headerView = (VehicleComparisonHeaderView)ViewBindings.findChildViewById(rootView, idx);
         if (headerView != null) {
            idx = R.id.vehicle1RequestInfoButton;
            TextView vehicle1RequestInfoButton = (TextView)ViewBindings.findChildViewById(rootView, idx);
            if (vehicle1RequestInfoButton != null) {
               idx = R.id.vehicle2RequestInfoButton;
               TextView vehicle2RequestInfoButton = (TextView)ViewBindings.findChildViewById(rootView, idx);
               if (vehicle2RequestInfoButton != null) {
                  return new ViewVehicleComparisonCardBinding(rootView, contentContainer, headerView, vehicle1RequestInfoButton, vehicle2RequestInfoButton);
               }
            }
         }
      }

      // The failure message names the first missing id; a null result follows only if Checks.fail
      // returns.
      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
