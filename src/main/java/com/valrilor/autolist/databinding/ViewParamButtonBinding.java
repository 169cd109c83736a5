/*
 * Holds typed references to an icon, its background image, and name and value texts inside a
 * ConstraintLayout-rooted view. Only bind is offered, so the caller inflates the layout elsewhere
 * and passes its root in. bind checks the four children in order and builds the holder when none
 * is missing.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewParamButtonBinding {
   private final ConstraintLayout rootView;

   public final ImageView paramIcon;

   public final ImageView paramIconBackground;

   public final TextView paramNameText;

   public final TextView paramValueText;

   private ViewParamButtonBinding(ConstraintLayout rootView, ImageView paramIcon, ImageView paramIconBackground, TextView paramNameText, TextView paramValueText) {
      this.rootView = rootView;
      this.paramIcon = paramIcon;
      this.paramIconBackground = paramIconBackground;
      this.paramNameText = paramNameText;
      this.paramValueText = paramValueText;
   }

   /**
    * The passed view must be a ConstraintLayout because it is cast for the root field. A missing
    * child leaves idx at that child's id; for example, it is R.id.paramNameText when only the two
    * images were found, and that name goes into the failure message.
    */
   public static ViewParamButtonBinding bind(View rootView) {
      int idx = R.id.paramIcon;
      ImageView paramIcon = (ImageView)ViewBindings.findChildViewById(rootView, idx);
      if (paramIcon != null) {
         idx = R.id.paramIconBackground;
         ImageView paramIconBackground = (ImageView)ViewBindings.findChildViewById(rootView, idx);
         if (paramIconBackground != null) {
            idx = R.id.paramNameText;
            TextView paramNameText = (TextView)ViewBindings.findChildViewById(rootView, idx);
            if (paramNameText != null) {
               idx = R.id.paramValueText;
               TextView paramValueText = (TextView)ViewBindings.findChildViewById(rootView, idx);
               if (paramValueText != null) {
                  return new ViewParamButtonBinding((ConstraintLayout)rootView, paramIcon, paramIconBackground, paramNameText, paramValueText);
               }
            }
         }
      }

      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
