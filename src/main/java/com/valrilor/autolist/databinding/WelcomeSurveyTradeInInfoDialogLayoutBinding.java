/*
 * Binds the trade-in info dialog layout, whose root is a MaterialCardView, to typed fields for its
 * image, OK button, subtitle and title. inflate builds the layout, optionally adds it to a parent,
 * then passes the new root to bind, which finds the four children by ID or throws naming the first
 * one missing.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

public final class WelcomeSurveyTradeInInfoDialogLayoutBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  private WelcomeSurveyTradeInInfoDialogLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView dialogImage, @NonNull Button dialogOkButton,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogOkButton = dialogOkButton;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyTradeInInfoDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params
    // generated by that parent without attaching it; attaching is done separately on the next
    // lines.
    View root = inflater.inflate(R.layout.welcome_survey_trade_in_info_dialog_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSurveyTradeInInfoDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a MaterialCardView.
      return new WelcomeSurveyTradeInInfoDialogLayoutBinding((MaterialCardView) rootView,
          dialogImage, dialogOkButton, dialogSubtitle, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
