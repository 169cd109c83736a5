/*
 * Wraps a card layout whose root is a MaterialCardView and keeps typed references to an image card
 * and two text views inside it. bind looks the three children up by id in a fixed order and builds
 * the holder only when every lookup succeeds. On the first miss it passes the resource name of
 * that id to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewNewLeadFormSuccessBinding {
   private final MaterialCardView rootView;

   public final MaterialCardView successImage;

   public final TextView successSubtitle;

   public final TextView successTitle;

   private ViewNewLeadFormSuccessBinding(MaterialCardView rootView, MaterialCardView successImage, TextView successSubtitle, TextView successTitle) {
      this.rootView = rootView;
      this.successImage = successImage;
      this.successSubtitle = successSubtitle;
      this.successTitle = successTitle;
   }

   public MaterialCardView getRoot() {
      return this.rootView;
   }

   public static ViewNewLeadFormSuccessBinding bind(View rootView) {
      // idx is reassigned before each lookup, so when the chain falls through it still holds the
      // id that came back null. For example, a missing subtitle leaves idx at
      // R.id.successSubtitle.
      int idx = R.id.successImage;
      MaterialCardView successImage = (MaterialCardView)ViewBindings.findChildViewById(rootView, idx);
      if (successImage != null) {
         idx = R.id.successSubtitle;
         TextView successSubtitle = (TextView)ViewBindings.findChildViewById(rootView, idx);
         if (successSubtitle != null) {
            idx = R.id.successTitle;
            TextView successTitle = (TextView)ViewBindings.findChildViewById(rootView, idx);
            if (successTitle != null) {
               // The root view itself is cast here, so bind needs a MaterialCardView root, or this
               // line throws ClassCastException.
               return new ViewNewLeadFormSuccessBinding((MaterialCardView)rootView, successImage, successSubtitle, successTitle);
            }
         }
      }

      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
