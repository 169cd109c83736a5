/*
 * Binds the trade-in question screen: a title, a subtitle, and yes and no buttons, all from the
 * fragment_have_trade_in layout. inflate creates the view tree and always routes it through bind.
 * bind resolves the four children by id in a fixed order and returns an instance only when each
 * one is present. getRoot returns the top view for the fragment to display, while the public
 * fields give direct access to the four children.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentHaveTradeInBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton noButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton yesButton;

  private FragmentHaveTradeInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton noButton, @NonNull TextView subtitle, @NonNull TextView surveySlideTitle,
      @NonNull ALButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.subtitle = subtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.yesButton = yesButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveTradeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Adding the root to it is done on the
    // next lines, and only when asked.
    View root = inflater.inflate(R.layout.fragment_have_trade_in, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveTradeInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // noButton is searched first. If both buttons are missing, the message names noButton and
      // yesButton is never searched.
      id = R.id.noButton;
      ALButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.yesButton;
      ALButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentHaveTradeInBinding((ConstraintLayout) rootView, noButton, subtitle,
          surveySlideTitle, yesButton);
    }
    // For example, if only surveySlideTitle is missing, id is R.id.surveySlideTitle. The message
    // then ends with a name of the form package:id/surveySlideTitle.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
