/*
 * Binds an ImageCarouselFragment to its layout. The constructor looks up the carousel view and the
 * ad view by id in the source view and stores them in the fragment's fields. unbind() clears those
 * fields.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.AutolistAd;
import com.valrilor.autolist.views.ImageCarouselView;

public final class ImageCarouselFragment_ViewBinding implements Unbinder {
  public ImageCarouselFragment target;

  public ImageCarouselFragment_ViewBinding(ImageCarouselFragment target, View source) {
    this.target = target;

    target.imageCarouselView = (ImageCarouselView) source.findViewById(R.id.image_carousel_view);
    target.autolistAd = (AutolistAd) source.findViewById(R.id.lightbox_ad);
  }

  @Override
  public void unbind() {
    ImageCarouselFragment target = this.target;
    // A second unbind() fails here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its views once it is unbound.
    target.imageCarouselView = null;
    target.autolistAd = null;
  }
}
