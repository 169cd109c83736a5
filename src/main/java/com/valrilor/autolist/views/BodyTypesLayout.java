/*
 * Home-screen row of body-type tiles followed by a view-all tile. Setup binds the divider
 * drawable, fetches Analytics from the app component, then inflates one tile per body type from
 * three index-aligned arrays holding value, label and image. Each tap logs an analytics event and,
 * if a selection listener is set, passes the body type to it. The view-all tap instead calls the
 * listener's onBodyTypeButtonClick.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.fragments.HomeFragment;
import com.valrilor.autolist.utils.Analytics;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

public class BodyTypesLayout extends LinearLayout {
    /**
     * The three arrays are read by the same index, so they must keep the same length and order.
     * For example, index 4 pairs "sedan" with the sedans label and image.
     */
    public static String[] BODY_TYPES = {"convertible", "coupe", "hatchback", "van", "sedan", "suv", "pickup", "wagon"};
    public static int[] BODY_TYPE_LABELS = {R.string.convertibles, R.string.coupes, R.string.hatchbacks, R.string.vans, R.string.sedans, R.string.suvs, R.string.pickups, R.string.wagons};
    public static int[] BODY_TYPE_IMAGES = {R.drawable.home_convertibles, R.drawable.home_coupes, R.drawable.home_hatchbacks, R.drawable.home_vans, R.drawable.home_sedans, R.drawable.home_suvs, R.drawable.home_pickups, R.drawable.home_wagons};
    public Analytics analytics;
    public Drawable dividerHorizTransparent;
    public SelectionListener selectionListener;

    public interface SelectionListener {
    }

    public BodyTypesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BodyTypesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BodyTypesLayout(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // In the layout editor or on low-memory devices the layout stays empty and analytics stays
        // null. No click listeners are attached in that case.
        if (!isInEditMode() && !AutoList.isLowMemoryClass()) {
            // Must run before setDividerDrawable, because binding is what fills
            // dividerHorizTransparent.
            ButterKnife.bind(this, this);
            this.analytics = ((DaggerAutoListComponent) ((AutoList) AutoList.context).getComponent()).provideAnalyticsProvider.get();
            setDividerDrawable(this.dividerHorizTransparent);
            setShowDividers(2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.home_carousel_tile_width), -1);
            // Running out of memory while adding tiles removes every tile added so far, but the
            // view-all tile below is still added.
            try {
                addBodyTypeTiles(context, layoutParams);
            } catch (OutOfMemoryError e) {
                removeAllViews();
                Crashlytics.log("Out of memory: Had to remove all PopularMakesLayout tiles");
            }
            RelativeLayout viewAllTile = (RelativeLayout) RelativeLayout.inflate(context, R.layout.home_view_all_tile, null);
            viewAllTile.setLayoutParams(layoutParams);
            TextView viewAllText = (TextView) viewAllTile.findViewById(R.id.view_all_text);
            viewAllText.setText(R.string.view_all_body_types);
            viewAllText.setOnClickListener(v -> {
                this.analytics.trackEvent("body_types", "click", "all_body_types", null);
                SelectionListener listener = this.selectionListener;
                if (listener != null) {
                    ((HomeFragment) listener).onBodyTypeButtonClick();
                }
            });
            addView(viewAllTile);
        }
    }

    public final void addBodyTypeTiles(Context context, LinearLayout.LayoutParams layoutParams) {
        for (int i = 0; i < BODY_TYPES.length; i++) {
            String bodyType = BODY_TYPES[i];
            RelativeLayout bodyTypeTile = (RelativeLayout) RelativeLayout.inflate(context, R.layout.home_body_type_tile, null);
            bodyTypeTile.setLayoutParams(layoutParams);
            // Glide loads the drawable by its int resource id into the tile image.
            Glide.with(context).load(Integer.valueOf(BODY_TYPE_IMAGES[i])).into((ImageView) bodyTypeTile.findViewById(R.id.home_body_type_image));
            TextView textView = (TextView) bodyTypeTile.findViewById(R.id.home_body_type_text);
            textView.setText(BODY_TYPE_LABELS[i]);
            // The tap target is the tile's text, not the whole tile.
            textView.setOnClickListener(v -> {
                this.analytics.trackEvent("body_types", "click", bodyType, null);
                SelectionListener listener = this.selectionListener;
                if (listener != null) {
                    // Any listener that is not a HomeFragment makes this cast throw
                    // ClassCastException.
                    HomeFragment homeFragment = (HomeFragment) listener;
                    String str = bodyType;
                    if (str == null) {
                        homeFragment.onBodyTypeButtonClick();
                    } else {
                        // Tapping the "suv" tile, for example, sends the body-type param with
                        // value "suv" and a null label.
                        homeFragment.onSingleParamSelected(SearchParams.BODY_TYPE, str, null);
                    }
                }
            });
            addView(bodyTypeTile);
        }
    }

    /**
     * Taps read this field at the moment they happen, so a listener set after init, or set to
     * null, takes effect.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
