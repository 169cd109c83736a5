/*
 * Binds a price-history section that is inflated directly into a parent. It holds the change list,
 * days-on-market texts, two ConstraintLayout Groups for the empty and price-change states, title
 * and total-change texts, and a nested binding for the show/hide button. inflate attaches the
 * layout's views to the parent and binds the parent. bind walks ten ids in order, handing one
 * found view to ShowHideHistoryButtonBinding, and constructs the holder only when all ten are
 * found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewPriceHistoryBinding {
   private final View rootView;

   public final LinearLayout changeList;

   public final TextView daysOnMarketCount;

   public final TextView daysOnMarketText;

   public final Group emptyViewGroup;

   public final ImageView emptyViewIcon;

   public final TextView emptyViewText;

   /**
    * Unlike the other fields, this is a binding object rather than a view: it wraps the child
    * found under R.id.expandCollapseButton, and the button's inner views are reached through it.
    */
   public final ShowHideHistoryButtonBinding expandCollapseButton;

   public final Group priceChangeGroup;

   public final TextView titleText;

   public final TextView totalPriceChangeText;

   private ViewPriceHistoryBinding(View rootView, LinearLayout changeList, TextView daysOnMarketCount, TextView daysOnMarketText, Group emptyViewGroup, ImageView emptyViewIcon, TextView emptyViewText, ShowHideHistoryButtonBinding expandCollapseButton, Group priceChangeGroup, TextView titleText, TextView totalPriceChangeText) {
      this.rootView = rootView;
      this.changeList = changeList;
      this.daysOnMarketCount = daysOnMarketCount;
      this.daysOnMarketText = daysOnMarketText;
      this.emptyViewGroup = emptyViewGroup;
      this.emptyViewIcon = emptyViewIcon;
      this.emptyViewText = emptyViewText;
      this.expandCollapseButton = expandCollapseButton;
      this.priceChangeGroup = priceChangeGroup;
      this.titleText = titleText;
      this.totalPriceChangeText = totalPriceChangeText;
   }

   /**
    * After inflate, this is the parent ViewGroup that was passed in, because bind receives that
    * parent; it is not a view created from the layout.
    */
   public View getRoot() {
      return this.rootView;
   }

   /**
    * The parent must be non-null, because the layout's views are added to it and bind then
    * searches it; a null parent is handed to Checks.fail with "parent".
    */
   public static ViewPriceHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent != null) {
         inflater.inflate(R.layout.view_price_history, parent);
         return bind(parent);
      } else {
         Checks.fail("parent");
         return null;
      }
   }

   /**
    * Suppose changeList, both days-on-market texts and emptyViewGroup are found but emptyViewIcon
    * is not. Then idx equals R.id.emptyViewIcon when the chain ends, and the message names that id
    * while later ids are never looked up.
    */
   public static ViewPriceHistoryBinding bind(View rootView) {
      int idx = R.id.changeList;
      LinearLayout changeList = (LinearLayout)ViewBindings.findChildViewById(rootView, idx);
      if (changeList != null) {
         idx = R.id.daysOnMarketCount;
         TextView daysOnMarketCount = (TextView)ViewBindings.findChildViewById(rootView, idx);
         if (daysOnMarketCount != null) {
            idx = R.id.daysOnMarketText;
            TextView daysOnMarketText = (TextView)ViewBindings.findChildViewById(rootView, idx);
            if (daysOnMarketText != null) {
               idx = R.id.emptyViewGroup;
               Group emptyViewGroup = (Group)ViewBindings.findChildViewById(rootView, idx);
               if (emptyViewGroup != null) {
                  idx = R.id.emptyViewIcon;
                  ImageView emptyViewIcon = (ImageView)ViewBindings.findChildViewById(rootView, idx);
                  if (emptyViewIcon != null) {
                     idx = R.id.emptyViewText;
                     TextView emptyViewText = (TextView)ViewBindings.findChildViewById(rootView, idx);
                     if (emptyViewText != null) {
                        idx = R.id.expandCollapseButton;
                        // The included button is first located as a plain View and checked for
                        // null; only then is it passed to ShowHideHistoryButtonBinding.bind, which
                        // maps the views inside it.
                        View expandCollapseButtonView = ViewBindings.findChildViewById(rootView, idx);
                        if (expandCollapseButtonView != null) {
                           ShowHideHistoryButtonBinding expandCollapseButton = ShowHideHistoryButtonBinding.bind(expandCollapseButtonView);
                           // idx moves on only after the nested bind returns. So a missing button
                           // container is reported as R.id.expandCollapseButton, while a missing
                           // view inside the button is handled by that binding's own bind.
                           idx = R.id.priceChangeGroup;
                           Group priceChangeGroup = (Group)ViewBindings.findChildViewById(rootView, idx);
                           if (priceChangeGroup != null) {
                              idx = R.id.titleText;
                              TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, idx);
                              if (titleText != null) {
                                 idx = R.id.totalPriceChangeText;
                                 TextView totalPriceChangeText = (TextView)ViewBindings.findChildViewById(rootView, idx);
                                 if (totalPriceChangeText != null) {
                                    return new ViewPriceHistoryBinding(rootView, changeList, daysOnMarketCount, daysOnMarketText, emptyViewGroup, emptyViewIcon, emptyViewText, expandCollapseButton, priceChangeGroup, titleText, totalPriceChangeText);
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

      // If Checks.fail returns, callers receive null instead of a holder, so they cannot assume a
      // non-null result.
      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
