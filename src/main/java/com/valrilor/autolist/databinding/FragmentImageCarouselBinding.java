/*
 * Binds the five views of the fragment_image_carousel layout: a close button, a carousel view, an
 * image counter text, a CTA tray and an ad view. inflate builds the tree from the layout and
 * always passes it through bind. bind fills the fields only after each of the five ids resolves to
 * a view. getRoot returns the ConstraintLayout at the top for the fragment to display.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.onetapcontact.LeadCtaTray;
import com.valrilor.autolist.views.ImageCarouselView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentImageCarouselBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an ImageView. Any click handling is attached by the caller, not by this class.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LeadCtaTray ctaTray;

  @NonNull
  public final ImageCarouselView imageCarouselView;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final AutolistAd lightboxAd;

  private FragmentImageCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LeadCtaTray ctaTray,
      @NonNull ImageCarouselView imageCarouselView, @NonNull TextView imageCounter,
      @NonNull AutolistAd lightboxAd) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaTray = ctaTray;
    this.imageCarouselView = imageCarouselView;
    this.imageCounter = imageCounter;
    this.lightboxAd = lightboxAd;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, and whether the root is added is decided
    // separately.
    View root = inflater.inflate(R.layout.fragment_image_carousel, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. If several views are missing, only the first, starting from
      // closeButton, is reported.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaTray;
      // findChildViewById is generic in its return type, so a view whose class does not match
      // LeadCtaTray surfaces as a ClassCastException at this assignment.
      LeadCtaTray ctaTray = ViewBindings.findChildViewById(rootView, id);
      if (ctaTray == null) {
        break missingId;
      }

      id = R.id.imageCarouselView;
      ImageCarouselView imageCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselView == null) {
        break missingId;
      }

      id = R.id.imageCounter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.lightboxAd;
      AutolistAd lightboxAd = ViewBindings.findChildViewById(rootView, id);
      if (lightboxAd == null) {
        break missingId;
      }

      // This line is reached only when all five children were found. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentImageCarouselBinding((ConstraintLayout) rootView, closeButton, ctaTray,
          imageCarouselView, imageCounter, lightboxAd);
    }
    // id holds the id that ended the block. For example, a missing imageCounter gives a name
    // ending in id/imageCounter.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
