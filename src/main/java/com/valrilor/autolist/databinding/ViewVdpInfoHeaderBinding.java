/*
 * Binds a vehicle info header that is inflated into a given parent, exposing location, mileage,
 * badge and title texts plus a divider view. inflate places the layout's views in the parent and
 * binds the parent itself. bind requires all five children, checked in a fixed order.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewVdpInfoHeaderBinding {
   private final View rootView;

   public final TextView cityStateView;

   /**
    * A plain View with no cast, so whatever view carries this id is accepted.
    */
   public final View divider;

   public final TextView mileageView;

   public final TextView newCarBadge;

   public final TextView yearMakeModelView;

   private ViewVdpInfoHeaderBinding(View rootView, TextView cityStateView, View divider, TextView mileageView, TextView newCarBadge, TextView yearMakeModelView) {
      this.rootView = rootView;
      this.cityStateView = cityStateView;
      this.divider = divider;
      this.mileageView = mileageView;
      this.newCarBadge = newCarBadge;
      this.yearMakeModelView = yearMakeModelView;
   }

   /**
    * A non-null parent is required: it receives the inflated views and becomes the bound root;
    * null instead goes to Checks.fail with "parent".
    */
   public static ViewVdpInfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         inflater.inflate(R.layout.view_vdp_info_header, parent);
         return bind(parent);
      } else {
         Checks.fail("parent");
         return null;
      }
   }

   /**
    * The root is never cast, so any View is accepted as root. However, findChildViewById returns
    * null for a root that is not a ViewGroup, so such a root fails at the first lookup. A missing
    * newCarBadge, for instance, leaves idx at R.id.newCarBadge.
    */
   public static ViewVdpInfoHeaderBinding bind(View rootView) {
      int idx = R.id.cityStateView;
      TextView cityStateView = (TextView)ViewBindings.findChildViewById(rootView, idx);
      if (cityStateView != null) {
         idx = R.id.divider;
         View divider = ViewBindings.findChildViewById(rootView, idx);
         if (divider != null) {
            idx = R.id.mileageView;
            TextView mileageView = (TextView)ViewBindings.findChildViewById(rootView, idx);
            if (mileageView != null) {
               idx = R.id.newCarBadge;
               TextView newCarBadge = (TextView)ViewBindings.findChildViewById(rootView, idx);
               if (newCarBadge != null) {
                  idx = R.id.yearMakeModelView;
                  TextView yearMakeModelView = (TextView)ViewBindings.findChildViewById(rootView, idx);
                  if (yearMakeModelView != null) {
                     return new ViewVdpInfoHeaderBinding(rootView, cityStateView, divider, mileageView, newCarBadge, yearMakeModelView);
                  }
               }
            }
         }
      }

      // The id left in idx is resolved to its resource name for the message; null reaches the
      // caller only if Checks.fail returns.
      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
