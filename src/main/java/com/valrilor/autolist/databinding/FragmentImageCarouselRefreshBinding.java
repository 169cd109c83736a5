/*
 * Holds typed references to the views of the image carousel layout: a close button, a contact
 * tray, the carousel, an image counter text and an ad view. Callers either call inflate, which
 * hands the new root to bind, or pass an already inflated root straight to bind. bind looks up
 * each required child by id. It either returns a binding whose final fields are all set to views
 * it found, or it throws on the first child that is missing.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.onetapcontact.LeadCtaTray;
import com.valrilor.autolist.views.ImageCarouselView;

import androidx.viewbinding.ViewBindings;

public final class FragmentImageCarouselRefreshBinding {
  /**
   * The layout's own root. It is kept private and handed out only by getRoot, and it is the same
   * view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so instances come only from bind, after each child has been checked for null.
   */
  private FragmentImageCarouselRefreshBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentImageCarouselRefreshBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets parent build LayoutParams from the
    // root's layout attributes, and the call returns the layout's root rather than parent. A null
    // parent is accepted here, and then those attributes have no parent to build params from.
    View root = inflater.inflate(R.layout.fragment_image_carousel_refresh, parent, false);
    if (attachToParent) {
      // The root joins parent only after inflation, so bind below gets the layout's root whatever
      // attachToParent is.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCarouselRefreshBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaTray;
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when all five children were found.
      return new FragmentImageCarouselRefreshBinding((ConstraintLayout) rootView, closeButton,
          ctaTray, imageCarouselView, imageCounter, lightboxAd);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
