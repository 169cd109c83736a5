/*
 * Binds ImageCarouselView's pager and index label to views looked up in a source view, and clears
 * both references on unbind.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class ImageCarouselView_ViewBinding implements Unbinder {
  public ImageCarouselView target;

  public ImageCarouselView_ViewBinding(ImageCarouselView target, View source) {
    this.target = target;

    target.carouselViewPager = (ViewPager) source.findViewById(R.id.image_carousel);
    target.carouselIndexView = (TextView) source.findViewById(R.id.carousel_index);
  }

  @Override
  public void unbind() {
    ImageCarouselView target = this.target;
    // Unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselViewPager = null;
    target.carouselIndexView = null;
  }
}
