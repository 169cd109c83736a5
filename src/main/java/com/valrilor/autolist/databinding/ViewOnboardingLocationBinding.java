/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so the parent serves
 * as the root and the children are found beneath it. inflate adds the layout's views to that
 * parent and then calls bind on the same parent. bind collects seven children in a fixed order:
 * two containers, two ALButtons, an icon and two texts. It returns a holder only when every one of
 * them is present.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewOnboardingLocationBinding {
   private final View rootView;

   public final ConstraintLayout contentContainer;

   public final ConstraintLayout ctaContainer;

   public final ALButton ctaUseLocation;

   public final ALButton ctaUseZip;

   public final ImageView locationIcon;

   public final TextView locationSlideHeader;

   public final TextView locationSlideSubtitle;

   private ViewOnboardingLocationBinding(View rootView, ConstraintLayout contentContainer, ConstraintLayout ctaContainer, ALButton ctaUseLocation, ALButton ctaUseZip, ImageView locationIcon, TextView locationSlideHeader, TextView locationSlideSubtitle) {
      this.rootView = rootView;
      this.contentContainer = contentContainer;
      this.ctaContainer = ctaContainer;
      this.ctaUseLocation = ctaUseLocation;
      this.ctaUseZip = ctaUseZip;
      this.locationIcon = locationIcon;
      this.locationSlideHeader = locationSlideHeader;
      this.locationSlideSubtitle = locationSlideSubtitle;
   }

   /**
    * The parent must be non-null, because the two-argument inflate call attaches the layout's
    * views to it and bind then searches it. As a result, the holder's root is the parent and not a
    * newly created view. A null parent goes to Checks.fail with the message "parent", and null is
    * returned if that call returns.
    */
   public static ViewOnboardingLocationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         inflater.inflate(R.layout.view_onboarding_location, parent);
         return bind(parent);
      } else {
         Checks.fail("parent");
         return null;
      }
   }

   /**
    * Each step overwrites idx before its lookup, so the failure message names the first absent
    * view. If ctaUseZip is missing while the three views before it were found, the message is
    * built from R.id.ctaUseZip. A view that is found but has the wrong class fails at its cast
    * with ClassCastException and never reaches Checks.fail.
    */
   public static ViewOnboardingLocationBinding bind(View rootView) {
      int idx = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, idx);
      if (contentContainer != null) {
         idx = R.id.ctaContainer;
         ConstraintLayout ctaContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, idx);
         if (ctaContainer != null) {
            idx = R.id.ctaUseLocation;
            ALButton ctaUseLocation = (ALButton)ViewBindings.findChildViewById(rootView, idx);
            if (ctaUseLocation != null) {
               idx = R.id.ctaUseZip;
               ALButton ctaUseZip = (ALButton)ViewBindings.findChildViewById(rootView, idx);
               if (ctaUseZip != null) {
                  idx = R.id.locationIcon;
                  ImageView locationIcon = (ImageView)ViewBindings.findChildViewById(rootView, idx);
                  if (locationIcon != null) {
                     idx = R.id.locationSlideHeader;
                     TextView locationSlideHeader = (TextView)ViewBindings.findChildViewById(rootView, idx);
                     if (locationSlideHeader != null) {
                        idx = R.id.locationSlideSubtitle;
                        TextView locationSlideSubtitle = (TextView)ViewBindings.findChildViewById(rootView, idx);
                        if (locationSlideSubtitle != null) {
                           return new ViewOnboardingLocationBinding(rootView, contentContainer, ctaContainer, ctaUseLocation, ctaUseZip, locationIcon, locationSlideHeader, locationSlideSubtitle);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its name so the message is readable; null is
      // returned only if Checks.fail itself returns.
      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
