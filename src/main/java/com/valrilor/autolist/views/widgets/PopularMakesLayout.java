/*
 * Builds a strip of tiles: one per entry in SearchParams.POPULAR_MAKES, each with its brand logo
 * loaded by Glide, followed by a view-all tile. Each tap logs an analytics event and reports the
 * chosen make, or null for view all, to an optional SelectionListener. In the layout editor and on
 * low-memory devices the whole setup is skipped, and the layout stays empty.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.SearchUtils;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

public class PopularMakesLayout extends LinearLayout {

  @BindDrawable
  Drawable dividerHorizTransparent;

  Analytics analytics;

  private SelectionListener selectionListener;

  public PopularMakesLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public void setSelectionListener(SelectionListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  protected void init(Context context) {
    // Returning here also skips binding and injection, so analytics stays null, but no tiles exist
    // to use it.
    if (isInEditMode() || AutoList.isLowMemoryClass()) {
      return;
    }

    ButterKnife.bind(this, this);

    AutoList app = AutoList.getApp();
    app.getComponent().inject(this);

    // The transparent divider is drawn only between tiles, spacing them without an edge at either
    // end.
    setDividerDrawable(dividerHorizTransparent);
    setShowDividers(SHOW_DIVIDER_MIDDLE);
    int tileWidth = (int) getResources().getDimension(R.dimen.home_carousel_tile_width);
    // All tiles share this one LayoutParams: a fixed width from the dimension and the parent's
    // full height.
    LayoutParams layoutParams = new LayoutParams(tileWidth, LayoutParams.MATCH_PARENT);

    try {
      addMakeTiles(context, layoutParams);
    } catch (OutOfMemoryError e) {
      removeAllViews();
      // just in case we miss the isLowMemoryClass()
      Crashlytics.log("Out of memory: Had to remove all PopularMakesLayout tiles");
    }
    addViewAllTile(context, layoutParams);
  }

  private void addMakeTiles(Context context, LayoutParams layoutParams) {
    for (final String make : SearchParams.POPULAR_MAKES) {

      RelativeLayout tile =
          (RelativeLayout) inflate(context, R.layout.home_popular_make_tile, null);
      tile.setLayoutParams(layoutParams);

      final ImageView makeIcon = (ImageView) tile.findViewById(R.id.home_popular_make_image);
      Glide.with(context).load(SearchUtils.getHomeBrandLogoResId(make)).into(makeIcon);

      // Each pass captures its own make; the listener is read at click time, so setting it after
      // init still works.
      makeIcon.setOnClickListener((v) -> {
        analytics.trackEvent("popular_makes",
            "click", make, null);
        if (selectionListener != null) {
          selectionListener.onMakeSelection(make);
        }
      });

      addView(tile);
    }
  }

  private void addViewAllTile(Context context, LayoutParams layoutParams) {
    RelativeLayout tile = (RelativeLayout) inflate(context, R.layout.home_view_all_tile, null);
    tile.setLayoutParams(layoutParams);

    TextView viewAllText = (TextView) tile.findViewById(R.id.view_all_text);
    viewAllText.setText(R.string.view_all_makes);

    viewAllText.setOnClickListener((v) -> {
      analytics.trackEvent("popular_makes",
          "click", "all_makes", null);
      if (selectionListener != null) {
        // A null make signals view all rather than a specific brand.
        selectionListener.onMakeSelection(null);
      }
    });

    addView(tile);
  }

  /**
   * Receives the tapped make, or null for the view-all tile.
   */
  public interface SelectionListener {
    void onMakeSelection(String make);
  }
}
