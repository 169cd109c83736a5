/*
 * Holds typed references to the views of the review-contact-info layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from
 * R.layout.fragment_review_contact_info and hands its root to bind. bind looks up thirteen child
 * views by ID in a fixed order and passes them, with the root, to the private constructor only
 * when every one is found. Every field is final and set once there, so a binding always reflects
 * the one tree it was built from. A missing ID stops the lookups at that point and is reported by
 * resource name through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewContactInfoBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CardView contactInfo;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView nameField;

  @NonNull
  public final TextView nameLabel;

  /**
   * Typed as the app's ALButton, so the view behind R.id.oneTapButton must be of that class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ALButton oneTapButton;

  @NonNull
  public final TextView phoneField;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView zipField;

  @NonNull
  public final TextView zipLabel;

  /**
   * Private, so instances come only from bind, where every argument is a view that was actually
   * found under the given root.
   */
  private FragmentReviewContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull CardView contactInfo, @NonNull TextView emailField,
      @NonNull TextView emailLabel, @NonNull TextView nameField, @NonNull TextView nameLabel,
      @NonNull ALButton oneTapButton, @NonNull TextView phoneField, @NonNull TextView phoneLabel,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView zipField,
      @NonNull TextView zipLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactInfo = contactInfo;
    this.emailField = emailField;
    this.emailLabel = emailLabel;
    this.nameField = nameField;
    this.nameLabel = nameLabel;
    this.oneTapButton = oneTapButton;
    this.phoneField = phoneField;
    this.phoneLabel = phoneLabel;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.zipField = zipField;
    this.zipLabel = zipLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; had it been true, inflate would return parent itself, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_review_contact_info, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the view that gets added is the new root, carrying
      // the layout params derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewContactInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which is what the error message reports.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor. The checks
    // run in field order, so if several views are missing only the first is named, for example
    // closeButton rather than contactInfo.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      CardView contactInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextView emailField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextView nameField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.oneTapButton;
      ALButton oneTapButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (oneTapButton == null) {
        break missingId;
      }

      id = R.id.phoneField;
      TextView phoneField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zipField;
      TextView zipField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      id = R.id.zipLabel;
      TextView zipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zipLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout, otherwise ClassCastException is thrown here even though every child
      // was found.
      return new FragmentReviewContactInfoBinding((ConstraintLayout) rootView, closeButton,
          contactInfo, emailField, emailLabel, nameField, nameLabel, oneTapButton, phoneField,
          phoneLabel, subtitleView, titleView, zipField, zipLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/closeButton, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
