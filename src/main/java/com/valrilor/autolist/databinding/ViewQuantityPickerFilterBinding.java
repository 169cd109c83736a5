/*
 * Holds a background image and a label text for a view rooted in a ConstraintLayout. inflate
 * builds the view detached, adds it to the parent if asked, and binds the new view. bind needs
 * both children to be present before it creates the holder.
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

public final class ViewQuantityPickerFilterBinding {
   private final ConstraintLayout rootView;

   public final ImageView background;

   public final TextView labelText;

   private ViewQuantityPickerFilterBinding(ConstraintLayout rootView, ImageView background, TextView labelText) {
      this.rootView = rootView;
      this.background = background;
      this.labelText = labelText;
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * parent must be non-null when attachToParent is true, since addView is called on it; getRoot
    * then returns the inflated view, not the parent.
    */
   public static ViewQuantityPickerFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.view_quantity_picker_filter, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * If the background lookup returns null, idx still equals R.id.background and the message names
    * it. Otherwise the same applies to R.id.labelText. The root must be a ConstraintLayout for the
    * final cast to succeed.
    */
   public static ViewQuantityPickerFilterBinding bind(View rootView) {
      int idx = R.id.background;
      ImageView background = (ImageView)ViewBindings.findChildViewById(rootView, idx);
      if (background != null) {
         idx = R.id.labelText;
         TextView labelText = (TextView)ViewBindings.findChildViewById(rootView, idx);
         if (labelText != null) {
            return new ViewQuantityPickerFilterBinding((ConstraintLayout)rootView, background, labelText);
         }
      }

      Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
      return null;
   }
}
