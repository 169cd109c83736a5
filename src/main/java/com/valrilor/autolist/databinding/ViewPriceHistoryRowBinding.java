/*
 * Binds one price-history row whose root is a ConstraintLayout. It exposes price, date and delta
 * texts, an icon, and two plain Views that sit before and after the icon. inflate creates a
 * detached row, optionally adds it to the parent, and binds the row's own root. bind checks six
 * children in order.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewPriceHistoryRowBinding {
   private final ConstraintLayout rootView;

   public final TextView currentPriceText;

   public final TextView dateText;

   public final TextView deltaText;

   /**
    * Stored as a plain View, so no cast is applied here, and any view class with this id is
    * accepted; trailingLine is handled the same way.
    */
   public final View leadingLine;

   public final ImageView priceHistoryIcon;

   public final View trailingLine;

   private ViewPriceHistoryRowBinding(ConstraintLayout rootView, TextView currentPriceText, TextView dateText, TextView deltaText, View leadingLine, ImageView priceHistoryIcon, View trailingLine) {
      this.rootView = rootView;
      this.currentPriceText = currentPriceText;
      this.dateText = dateText;
      this.deltaText = deltaText;
      this.leadingLine = leadingLine;
      this.priceHistoryIcon = priceHistoryIcon;
      this.trailingLine = trailingLine;
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflating with attachToRoot false lets the parent supply layout params without adding the
    * row, and addView runs only when attachToParent is true. With true, parent must be non-null or
    * addView throws NullPointerException; with false, parent may be null. bind gets the row
    * itself, so getRoot returns the row, not the parent.
    */
   public static ViewPriceHistoryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.view_price_history_row, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Lookups run in field order and stop at the first null. If deltaText is missing, for example,
    * idx is left at R.id.deltaText, and leadingLine, priceHistoryIcon and trailingLine are never
    * looked up.
    */
   public static ViewPriceHistoryRowBinding bind(View rootView) {
      int idx = R.id.currentPriceText;
      TextView currentPriceText = (TextView)ViewBindings.findChildViewById(rootView, idx);
      if (currentPriceText != null) {
         idx = R.id.dateText;
         TextView dateText = (TextView)ViewBindings.findChildViewById(rootView, idx);
         if (dateText != null) {
            idx = R.id.deltaText;
            TextView deltaText = (TextView)ViewBindings.findChildViewById(rootView, idx);
            if (deltaText != null) {
               idx = R.id.leadingLine;
               View leadingLine = ViewBindings.findChildViewById(rootView, idx);
               if (leadingLine != null) {
                  idx = R.id.priceHistoryIcon;
                  ImageView priceHistoryIcon = (ImageView)ViewBindings.findChildViewById(rootView, idx);
                  if (priceHistoryIcon != null) {
                     idx = R.id.trailingLine;
                     View trailingLine = ViewBindings.findChildViewById(rootView, idx);
                     if (trailingLine != null) {
                        return new ViewPriceHistoryRowBinding((ConstraintLayout)rootView, currentPriceText, dateText, deltaText, leadingLine, priceHistoryIcon, trailingLine);
                     }
                  }
               }
            }
         }
      }

      // The message carries the resource name of the id held in idx; null follows only if
      // Checks.fail returns.
      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
