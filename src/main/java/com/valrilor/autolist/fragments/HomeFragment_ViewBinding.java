/*
 * Binds the home screen fragment's views and click handlers from an inflated layout, and later
 * releases them. The constructor first lets the base filters binding attach its own views. It then
 * writes each found view into the fragment's fields and gives seven clickable views listeners that
 * forward to fragment methods. Those seven views are kept in fields here only so unbind can detach
 * their listeners. unbind must run at most once, and it clears this class's bindings before the
 * base class's.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.views.BodyStylesLayout;
import com.valrilor.autolist.views.PopularMakesLayout;
import com.valrilor.autolist.views.RecentSearchesLayout;

import butterknife.internal.DebouncingOnClickListener;

public class HomeFragment_ViewBinding extends BaseFiltersFragment_ViewBinding {

  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released, which makes a second unbind throw.
   */
  public HomeFragment target;

  /**
   * Each of these click views is held only so unbind can remove its listener; the fragment gets no
   * field for them.
   */
  public View heroMakeModelButton;

  public View heroBodyStyleButton;

  public View browseAllButton;

  public View trendingPickupsOverlay;

  public View trendingSedansOverlay;

  public View trendingFamilyVehiclesOverlay;

  public View trendingCoupesOverlay;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so its fields on the fragment are set before any of this
    // class's listeners exist.
    super(target, source);

    this.target = target;

    // Each lookup assumes the id is in the layout: a missing view leaves the field null, and a
    // view of another type makes the cast throw ClassCastException.
    target.recentSearchHeader = source.findViewById(R.id.recent_search_header);
    target.recentSearchScrollView = (HorizontalScrollView)source.findViewById(R.id.recent_searches_scrollview);
    target.recentSearchesLayout = (RecentSearchesLayout)source.findViewById(R.id.recent_searches_layout);
    target.popularMakesLayout = (PopularMakesLayout)source.findViewById(R.id.popular_makes_layout);
    target.popularMakesHeader = source.findViewById(R.id.popular_makes_header);
    target.popularMakesContainer = source.findViewById(R.id.popular_makes_container);
    target.bodyStylesLayout = (BodyStylesLayout)source.findViewById(R.id.body_styles_layout);
    target.bodyStylesHeader = source.findViewById(R.id.body_styles_header);
    target.bodyStylesContainer = source.findViewById(R.id.body_styles_container);
    target.autolistAd = (AutolistAd)source.findViewById(R.id.home_ad);
    target.trendingPickupsImage = (ImageView)source.findViewById(R.id.trending_pickups_image);
    target.trendingSedansImage = (ImageView)source.findViewById(R.id.trending_sedans_image);
    target.trendingFamilyVehiclesImage = (ImageView)source.findViewById(R.id.trending_family_vehicles_image);
    target.trendingSportsCarsImage = (ImageView)source.findViewById(R.id.trending_sports_cars_image);
    target.heroFullImage = (ImageView)source.findViewById(R.id.hero_image_full);
    target.heroCroppedImage = (ImageView)source.findViewById(R.id.hero_image_cropped);
    // One local is reused for every clickable view; if any of these ids is absent, findViewById
    // returns null and the setOnClickListener call after it throws NullPointerException.
    View view;
    view = source.findViewById(R.id.hero_button_make_model);
    heroMakeModelButton = view;
    // Butter Knife's debouncing listener drops further clicks until the re-enable it posts to the
    // main thread has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeAndModelButtonClick();
      }
    });
    view = source.findViewById(R.id.hero_button_body_style);
    heroBodyStyleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyStyleButtonClick();
      }
    });
    view = source.findViewById(R.id.browse_all);
    browseAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowseAllClick();
      }
    });
    view = source.findViewById(R.id.trending_pickups_overlay);
    trendingPickupsOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendingPickupsClick();
      }
    });
    view = source.findViewById(R.id.trending_sedans_overlay);
    trendingSedansOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendingSedansClick();
      }
    });
    view = source.findViewById(R.id.trending_family_vehicles_overlay);
    trendingFamilyVehiclesOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendingFamilyVehiclesClick();
      }
    });
    // Taps on the coupes overlay go to onTrendingSportsCarsClick, the same group as the sports
    // cars image bound above.
    view = source.findViewById(R.id.trending_coupes_overlay);
    trendingCoupesOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendingSportsCarsClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and nulling target before any other work means a repeated call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentSearchHeader = null;
    target.recentSearchScrollView = null;
    target.recentSearchesLayout = null;
    target.popularMakesLayout = null;
    target.popularMakesHeader = null;
    target.popularMakesContainer = null;
    target.bodyStylesLayout = null;
    target.bodyStylesHeader = null;
    target.bodyStylesContainer = null;
    target.autolistAd = null;
    target.trendingPickupsImage = null;
    target.trendingSedansImage = null;
    target.trendingFamilyVehiclesImage = null;
    target.trendingSportsCarsImage = null;
    target.heroFullImage = null;
    target.heroCroppedImage = null;

    // Removing each listener drops the anonymous listener, and the fragment it captures, from the
    // view before the field is cleared.
    heroMakeModelButton.setOnClickListener(null);
    heroMakeModelButton = null;
    heroBodyStyleButton.setOnClickListener(null);
    heroBodyStyleButton = null;
    browseAllButton.setOnClickListener(null);
    browseAllButton = null;
    trendingPickupsOverlay.setOnClickListener(null);
    trendingPickupsOverlay = null;
    trendingSedansOverlay.setOnClickListener(null);
    trendingSedansOverlay = null;
    trendingFamilyVehiclesOverlay.setOnClickListener(null);
    trendingFamilyVehiclesOverlay = null;
    trendingCoupesOverlay.setOnClickListener(null);
    trendingCoupesOverlay = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
