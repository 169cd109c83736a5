/*
 * Binds the carousel's ViewPager2 and its page indicator, found as children of a given view, to
 * two typed fields. inflate attaches the carousel layout to a parent and then binds from that
 * parent, so the parent becomes the binding's root.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.PageIndicatorView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ImageCarouselBinding {
  private final View rootView;

  public final ViewPager2 carouselViewPager;

  public final PageIndicatorView pageIndicator;

  private ImageCarouselBinding(View rootView, ViewPager2 carouselViewPager,
      PageIndicatorView pageIndicator) {
    this.rootView = rootView;
    this.carouselViewPager = carouselViewPager;
    this.pageIndicator = pageIndicator;
  }

  /**
   * The pager is looked up first, so if both views are absent the failure message names
   * carouselViewPager.
   */
  public static ImageCarouselBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.carouselViewPager;
      ViewPager2 carouselViewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Both views were found, so neither field can be null.
      return new ImageCarouselBinding(view, carouselViewPager, pageIndicator);
    }
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    return null;
  }

  /**
   * A null parent is reported with the message "parent" and returns null, because bind needs a
   * view to search from.
   */
  public static ImageCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.image_carousel, parent);
    return bind(parent);
  }
}
