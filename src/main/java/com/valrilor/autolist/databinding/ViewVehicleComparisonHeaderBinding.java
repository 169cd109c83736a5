/*
 * Binds the header of a two-vehicle comparison, inflated into a given parent: a title and, for
 * each vehicle, a body style, image, trim, details text and year-make-model text. inflate attaches
 * the layout's views to the parent and then binds that parent. bind checks eleven ids: the title
 * first, then five per vehicle in the same order. It constructs the holder only when all eleven
 * are present.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewVehicleComparisonHeaderBinding {
   private final View rootView;

   public final TextView headerTitle;

   /**
    * The vehicle1 and vehicle2 fields form two parallel sets with matching types and names that
    * differ only in the numeral.
    */
   public final TextView vehicle1BodyStyle;

   /**
    * Typed as Material's ShapeableImageView, so the view under this id must be that class or a
    * subclass for the cast in bind to succeed; vehicle2Image follows the same rule.
    */
   public final ShapeableImageView vehicle1Image;

   public final TextView vehicle1Trim;

   public final TextView vehicle1ViewDetails;

   public final TextView vehicle1YearMakeModel;

   public final TextView vehicle2BodyStyle;

   public final ShapeableImageView vehicle2Image;

   public final TextView vehicle2Trim;

   public final TextView vehicle2ViewDetails;

   public final TextView vehicle2YearMakeModel;

   private ViewVehicleComparisonHeaderBinding(View rootView, TextView headerTitle, TextView vehicle1BodyStyle, ShapeableImageView vehicle1Image, TextView vehicle1Trim, TextView vehicle1ViewDetails, TextView vehicle1YearMakeModel, TextView vehicle2BodyStyle, ShapeableImageView vehicle2Image, TextView vehicle2Trim, TextView vehicle2ViewDetails, TextView vehicle2YearMakeModel) {
      this.rootView = rootView;
      this.headerTitle = headerTitle;
      this.vehicle1BodyStyle = vehicle1BodyStyle;
      this.vehicle1Image = vehicle1Image;
      this.vehicle1Trim = vehicle1Trim;
      this.vehicle1ViewDetails = vehicle1ViewDetails;
      this.vehicle1YearMakeModel = vehicle1YearMakeModel;
      this.vehicle2BodyStyle = vehicle2BodyStyle;
      this.vehicle2Image = vehicle2Image;
      this.vehicle2Trim = vehicle2Trim;
      this.vehicle2ViewDetails = vehicle2ViewDetails;
      this.vehicle2YearMakeModel = vehicle2YearMakeModel;
   }

   /**
    * A non-null parent is required: it receives the layout's views and becomes the root that bind
    * searches; null instead goes to Checks.fail with "parent".
    */
   public static ViewVehicleComparisonHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         inflater.inflate(R.layout.view_vehicle_comparison_header, parent);
         return bind(parent);
      } else {
         Checks.fail("parent");
         return null;
      }
   }

   /**
    * Suppose the title and all five vehicle1 views are found but vehicle2Image is missing. After
    * vehicle2BodyStyle succeeds, idx is set to R.id.vehicle2Image, that lookup returns null, and
    * the chain ends. The message then names R.id.vehicle2Image, and vehicle2Trim and the ids after
    * it are never looked up.
    */
   public static ViewVehicleComparisonHeaderBinding bind(View rootView) {
      int idx = R.id.headerTitle;
      TextView headerTitle = (TextView)ViewBindings.findChildViewById(rootView, idx);
      if (headerTitle != null) {
         idx = R.id.vehicle1BodyStyle;
         TextView vehicle1BodyStyle = (TextView)ViewBindings.findChildViewById(rootView, idx);
         if (vehicle1BodyStyle != null) {
            idx = R.id.vehicle1Image;
            ShapeableImageView vehicle1Image = (ShapeableImageView)ViewBindings.findChildViewById(rootView, idx);
            if (vehicle1Image != null) {
               idx = R.id.vehicle1Trim;
               TextView vehicle1Trim = (TextView)ViewBindings.findChildViewById(rootView, idx);
               if (vehicle1Trim != null) {
                  idx = R.id.vehicle1ViewDetails;
                  TextView vehicle1ViewDetails = (TextView)ViewBindings.findChildViewById(rootView, idx);
                  if (vehicle1ViewDetails != null) {
                     idx = R.id.vehicle1YearMakeModel;
                     TextView vehicle1YearMakeModel = (TextView)ViewBindings.findChildViewById(rootView, idx);
                     if (vehicle1YearMakeModel != null) {
                        idx = R.id.vehicle2BodyStyle;
                        TextView vehicle2BodyStyle = (TextView)ViewBindings.findChildViewById(rootView, idx);
                        if (vehicle2BodyStyle != null) {
                           idx = R.id.vehicle2Image;
                           ShapeableImageView vehicle2Image = (ShapeableImageView)ViewBindings.findChildViewById(rootView, idx);
                           if (vehicle2Image != null) {
                              idx = R.id.vehicle2Trim;
                              TextView vehicle2Trim = (TextView)ViewBindings.findChildViewById(rootView, idx);
                              if (vehicle2Trim != null) {
                                 idx = R.id.vehicle2ViewDetails;
                                 TextView vehicle2ViewDetails = (TextView)ViewBindings.findChildViewById(rootView, idx);
                                 if (vehicle2ViewDetails != null) {
                                    idx = R.id.vehicle2YearMakeModel;
                                    TextView vehicle2YearMakeModel = (TextView)ViewBindings.findChildViewById(rootView, idx);
                                    if (vehicle2YearMakeModel != null) {
                                       return new ViewVehicleComparisonHeaderBinding(rootView, headerTitle, vehicle1BodyStyle, vehicle1Image, vehicle1Trim, vehicle1ViewDetails, vehicle1YearMakeModel, vehicle2BodyStyle, vehicle2Image, vehicle2Trim, vehicle2ViewDetails, vehicle2YearMakeModel);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The failure message names the id held in idx; callers get null only if Checks.fail
      // returns, so a missing view must not pass silently.
      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
