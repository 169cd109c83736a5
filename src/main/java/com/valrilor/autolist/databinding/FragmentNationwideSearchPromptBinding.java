/*
 * Binds the fragment_nationwide_search_prompt layout: a ConstraintLayout root with a close
 * ImageButton, an icon, a title, a subtitle and an ALButton. inflate inflates the layout without
 * attaching it, optionally adds the root to a parent, then calls bind, which checks five children
 * by id in order. nationwideSearchDialog and getRoot both yield the root view, so code that uses
 * either one works on the same object.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentNationwideSearchPromptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as rootView; bind sets it from the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout nationwideSearchDialog;

  @NonNull
  public final ImageView nationwideSearchIcon;

  @NonNull
  public final TextView nationwideSearchSubtitle;

  @NonNull
  public final TextView nationwideSearchTitle;

  @NonNull
  public final ALButton setLocationButton;

  private FragmentNationwideSearchPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout nationwideSearchDialog,
      @NonNull ImageView nationwideSearchIcon, @NonNull TextView nationwideSearchSubtitle,
      @NonNull TextView nationwideSearchTitle, @NonNull ALButton setLocationButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nationwideSearchDialog = nationwideSearchDialog;
    this.nationwideSearchIcon = nationwideSearchIcon;
    this.nationwideSearchSubtitle = nationwideSearchSubtitle;
    this.nationwideSearchTitle = nationwideSearchTitle;
    this.setLocationButton = setLocationButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNationwideSearchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below, so bind gets the layout root rather than
    // the parent. A true attach flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_nationwide_search_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNationwideSearchPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      // If the view found under this id is not an ImageButton, this assignment throws
      // ClassCastException, because the generic lookup's result is cast to the declared type.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No id is assigned before this line, so a failure at the next lookup reports
      // nationwideSearchIcon, not the dialog.
      ConstraintLayout nationwideSearchDialog = (ConstraintLayout) rootView;

      id = R.id.nationwideSearchIcon;
      ImageView nationwideSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (nationwideSearchIcon == null) {
        break missingId;
      }

      id = R.id.nationwideSearchSubtitle;
      TextView nationwideSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nationwideSearchSubtitle == null) {
        break missingId;
      }

      id = R.id.nationwideSearchTitle;
      TextView nationwideSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationwideSearchTitle == null) {
        break missingId;
      }

      id = R.id.setLocationButton;
      ALButton setLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (setLocationButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentNationwideSearchPromptBinding((ConstraintLayout) rootView, closeButton,
          nationwideSearchDialog, nationwideSearchIcon, nationwideSearchSubtitle,
          nationwideSearchTitle, setLocationButton);
    }
    // The message names the first missing id. For example, it ends in id/setLocationButton when
    // only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
