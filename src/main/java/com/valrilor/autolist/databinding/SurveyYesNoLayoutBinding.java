/*
 * Binds the six views of a two-choice layout: an image, a box view and a text for each of yes and
 * no. inflate inflates the layout straight into the given parent and then binds the parent itself,
 * so the parent becomes rootView and the children are found beneath it. bind can also be used
 * alone on an existing tree; it throws a NullPointerException naming the first required view it
 * cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class SurveyYesNoLayoutBinding implements ViewBinding {
  public final View rootView;

  public final ImageView imageViewNo;

  public final ImageView imageViewYes;

  public final View noBoxView;

  public final TextView textViewNo;

  public final TextView textViewYes;

  public final View yesBoxView;

  public SurveyYesNoLayoutBinding(View rootView, ImageView imageViewNo,
      ImageView imageViewYes, View noBoxView, TextView textViewNo,
      TextView textViewYes, View yesBoxView) {
    this.rootView = rootView;
    this.imageViewNo = imageViewNo;
    this.imageViewYes = imageViewYes;
    this.noBoxView = noBoxView;
    this.textViewNo = textViewNo;
    this.textViewYes = textViewYes;
    this.yesBoxView = yesBoxView;
  }

  public static SurveyYesNoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the layout is inflated into it and it then serves as the
    // binding's root; a null parent is rejected up front with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is not kept
    // because the children are looked up by searching from parent.
    inflater.inflate(R.layout.survey_yes_no_layout, parent);
    return bind(parent);
  }

  public static SurveyYesNoLayoutBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookups run in the order no image, yes image, no box, no text, yes text, yes box, and
      // the first one that fails ends the search.
      id = R.id.image_view_no;
      ImageView imageViewNo = rootView.findViewById(id);
      if (imageViewNo == null) {
        break missingId;
      }

      id = R.id.image_view_yes;
      ImageView imageViewYes = rootView.findViewById(id);
      if (imageViewYes == null) {
        break missingId;
      }

      id = R.id.no_box_view;
      View noBoxView = rootView.findViewById(id);
      if (noBoxView == null) {
        break missingId;
      }

      id = R.id.text_view_no;
      TextView textViewNo = rootView.findViewById(id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.text_view_yes;
      TextView textViewYes = rootView.findViewById(id);
      if (textViewYes == null) {
        break missingId;
      }

      id = R.id.yes_box_view;
      View yesBoxView = rootView.findViewById(id);
      if (yesBoxView == null) {
        break missingId;
      }

      return new SurveyYesNoLayoutBinding(rootView, imageViewNo, imageViewYes, noBoxView, textViewNo,
          textViewYes, yesBoxView);
    }
    // The message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
