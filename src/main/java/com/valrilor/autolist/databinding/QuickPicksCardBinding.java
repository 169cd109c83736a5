/*
 * Holds typed references to the views of the quick picks card layout, whose root is a CardView.
 * inflate creates the layout from R.layout.quick_picks_card and passes it to bind, which searches
 * the root's descendants for eighteen required ids in a fixed order. If every view is present, the
 * private constructor stores them in public final fields alongside the root; otherwise the
 * resource name of the first missing id is passed to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class QuickPicksCardBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public final
   * fields set once in the constructor.
   */
  private final CardView rootView;

  public final ConstraintLayout leftOverlay;

  public final ImageView overlayFaveIcon;

  public final TextView overlayLikeText;

  public final ImageView overlaySkipIcon;

  public final TextView overlaySkipText;

  public final ALButton quickPicksContactButton;

  public final ConstraintLayout quickPicksControls;

  public final TextView quickPicksDisplayName;

  public final ImageButton quickPicksFavoriteButton;

  public final ImageView quickPicksFavoriteIcon;

  public final ImageView quickPicksImage;

  public final TextView quickPicksLocation;

  public final TextView quickPicksMileage;

  public final TextView quickPicksPrice;

  public final Button quickPicksSkipButton;

  public final ConstraintLayout rightOverlay;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id and required
   * like the other children.
   */
  public final Group sendLeadControls;

  public final ImageView skipIcon;

  private QuickPicksCardBinding(CardView rootView, ConstraintLayout leftOverlay,
      ImageView overlayFaveIcon, TextView overlayLikeText,
      ImageView overlaySkipIcon, TextView overlaySkipText,
      ALButton quickPicksContactButton, ConstraintLayout quickPicksControls,
      TextView quickPicksDisplayName, ImageButton quickPicksFavoriteButton,
      ImageView quickPicksFavoriteIcon, ImageView quickPicksImage,
      TextView quickPicksLocation, TextView quickPicksMileage,
      TextView quickPicksPrice, Button quickPicksSkipButton,
      ConstraintLayout rightOverlay, Group sendLeadControls,
      ImageView skipIcon) {
    this.rootView = rootView;
    this.leftOverlay = leftOverlay;
    this.overlayFaveIcon = overlayFaveIcon;
    this.overlayLikeText = overlayLikeText;
    this.overlaySkipIcon = overlaySkipIcon;
    this.overlaySkipText = overlaySkipText;
    this.quickPicksContactButton = quickPicksContactButton;
    this.quickPicksControls = quickPicksControls;
    this.quickPicksDisplayName = quickPicksDisplayName;
    this.quickPicksFavoriteButton = quickPicksFavoriteButton;
    this.quickPicksFavoriteIcon = quickPicksFavoriteIcon;
    this.quickPicksImage = quickPicksImage;
    this.quickPicksLocation = quickPicksLocation;
    this.quickPicksMileage = quickPicksMileage;
    this.quickPicksPrice = quickPicksPrice;
    this.quickPicksSkipButton = quickPicksSkipButton;
    this.rightOverlay = rightOverlay;
    this.sendLeadControls = sendLeadControls;
    this.skipIcon = skipIcon;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static QuickPicksCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent supply layout parameters
    // for the root without adding it; the root is added separately only when the caller asks, so
    // bind always sees the newly inflated view rather than the parent. parent may be null only
    // when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.quick_picks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuickPicksCardBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so breaking out of this labelled block leaves it
    // holding the id whose lookup returned null; if both the price and the skip button are absent,
    // the price id is reported because it is searched first.
    missingId: {
      id = R.id.left_overlay;
      // findChildViewById searches only below rootView, and the cast throws ClassCastException if
      // the view with that id is not a ConstraintLayout, so a type change in the layout must be
      // matched by the field type here.
      ConstraintLayout leftOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.overlayFaveIcon;
      ImageView overlayFaveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayFaveIcon == null) {
        break missingId;
      }

      id = R.id.overlayLikeText;
      TextView overlayLikeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayLikeText == null) {
        break missingId;
      }

      id = R.id.overlaySkipIcon;
      ImageView overlaySkipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlaySkipIcon == null) {
        break missingId;
      }

      id = R.id.overlaySkipText;
      TextView overlaySkipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlaySkipText == null) {
        break missingId;
      }

      id = R.id.quick_picks_contact_button;
      // ALButton is a view class from the app's own views package, so the layout must declare this
      // id with that class or a subclass for the cast to succeed.
      ALButton quickPicksContactButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksContactButton == null) {
        break missingId;
      }

      id = R.id.quick_picks_controls;
      ConstraintLayout quickPicksControls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksControls == null) {
        break missingId;
      }

      id = R.id.quick_picks_display_name;
      TextView quickPicksDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksDisplayName == null) {
        break missingId;
      }

      id = R.id.quick_picks_favorite_button;
      ImageButton quickPicksFavoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksFavoriteButton == null) {
        break missingId;
      }

      id = R.id.quick_picks_favorite_icon;
      ImageView quickPicksFavoriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.quick_picks_image;
      ImageView quickPicksImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksImage == null) {
        break missingId;
      }

      id = R.id.quick_picks_location;
      TextView quickPicksLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksLocation == null) {
        break missingId;
      }

      id = R.id.quick_picks_mileage;
      TextView quickPicksMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksMileage == null) {
        break missingId;
      }

      id = R.id.quick_picks_price;
      TextView quickPicksPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksPrice == null) {
        break missingId;
      }

      id = R.id.quick_picks_skip_button;
      Button quickPicksSkipButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (quickPicksSkipButton == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      ConstraintLayout rightOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.send_lead_controls;
      Group sendLeadControls = (Group) ViewBindings.findChildViewById(rootView, id);
      if (sendLeadControls == null) {
        break missingId;
      }

      id = R.id.skip_icon;
      ImageView skipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      // The root is cast to CardView only after all children are found, so a root of another type
      // fails here with ClassCastException rather than being reported as a missing id.
      return new QuickPicksCardBinding((CardView) rootView, leftOverlay, overlayFaveIcon,
          overlayLikeText, overlaySkipIcon, overlaySkipText, quickPicksContactButton,
          quickPicksControls, quickPicksDisplayName, quickPicksFavoriteButton, quickPicksFavoriteIcon,
          quickPicksImage, quickPicksLocation, quickPicksMileage, quickPicksPrice,
          quickPicksSkipButton, rightOverlay, sendLeadControls, skipIcon);
    }
    // getResourceName yields the full name in package:type/entry form, so the message names the
    // layout id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns; callers then receive null instead of a binding.
    return null;
  }
}
