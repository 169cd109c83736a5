/*
 * A ButterKnife binding that assigns the carousel's ViewPager and index text view from the source
 * view. unbind clears its target reference first, so a repeated call throws, and then nulls both
 * fields.
 */
package com.valrilor.autolist.views.widgets;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class ImageCarouselView_ViewBinding implements Unbinder {
  private ImageCarouselView target;

  public ImageCarouselView_ViewBinding(ImageCarouselView target, View source) {
    this.target = target;

    target.carouselViewPager = (ViewPager) source.findViewById(R.id.image_carousel);
    target.carouselIndexView = (TextView) source.findViewById(R.id.carousel_index);
  }

  @Override
  public void unbind() {
    ImageCarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselViewPager = null;
    target.carouselIndexView = null;
  }
}
