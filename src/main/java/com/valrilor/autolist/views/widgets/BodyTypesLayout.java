/*
 * Builds a horizontal strip of tappable body-type tiles, one per entry in three parallel arrays,
 * followed by a final view-all tile, with a transparent divider between them. All the work happens
 * during construction: init binds the divider drawable, injects analytics, gives every tile the
 * carousel tile width and adds the tiles. Tapping a tile's label records an analytics event. It
 * then passes the body-type key, or null for view-all, to the selection listener if one is set.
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
import com.valrilor.autolist.utils.Analytics;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

public class BodyTypesLayout extends LinearLayout {

    /**
     * The three arrays are matched by index, so entry i of each describes the same tile, and they
     * must keep the same length and order. For example, index 0 pairs the convertible key with the
     * convertibles label and image.
     */
    private static String[] BODY_TYPES = {"convertible", "coupe", "hatchback", "van", "sedan", "suv", "pickup", "wagon"};
    private static int[] BODY_TYPE_LABELS = {R.string.convertibles, R.string.coupes, R.string.hatchbacks, R.string.vans, R.string.sedans, R.string.suvs, R.string.pickups, R.string.wagons};
    private static int[] BODY_TYPE_IMAGES = {R.drawable.home_convertibles, R.drawable.home_coupes, R.drawable.home_hatchbacks, R.drawable.home_vans, R.drawable.home_sedans, R.drawable.home_suvs, R.drawable.home_pickups, R.drawable.home_wagons};

    Analytics analytics;

    private SelectionListener selectionListener;
    @BindDrawable
    Drawable dividerHorizTransparent;

    public interface SelectionListener {
        void onBodyTypeSelection(String bodyType);
    }

    public BodyTypesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    protected void init(Context context) {
        // In the layout editor or on a low-memory device the strip is left empty and nothing is
        // injected, so analytics stays unset.
        if (isInEditMode() || AutoList.isLowMemoryClass()) {
            return;
        }

        ButterKnife.a(this, this);
        AutoList.getApp().getComponent().inject(this);

        setDividerDrawable(dividerHorizTransparent);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // getDimension returns pixels as a float, and the cast truncates it. Every tile, including
        // view-all, gets this width and fills the strip's height.
        int carouselTileWidth = (int) this.getResources().getDimension(R.dimen.home_carousel_tile_width);
        LayoutParams layoutParams = new LayoutParams(carouselTileWidth, LayoutParams.MATCH_PARENT);

        // If building the tiles runs out of memory, every tile added so far is removed and the
        // event is logged. The view-all tile below is still added afterwards.
        try {
            addBodyTypeTiles(context, layoutParams);
        } catch (OutOfMemoryError e) {
            removeAllViews();
            Crashlytics.log("Out of memory: Had to remove all PopularMakesLayout tiles");
        }
        addViewAllTile(context, layoutParams);

    }

    private void addBodyTypeTiles(Context context, LayoutParams layoutParams) {

        for (int i = 0; i < BODY_TYPES.length; i++) {
            final String bodyType = BODY_TYPES[i];
            // Inflating with a null parent returns the tile unattached. It joins this layout only
            // after its image and label are set up.
            RelativeLayout bodyTypeTile = (RelativeLayout) inflate(context, R.layout.home_body_type_tile, null);
            bodyTypeTile.setLayoutParams(layoutParams);

            ImageView bodyTypeImageView = (ImageView) bodyTypeTile.findViewById(R.id.home_body_type_image);
            Glide.b(context).
                    load(BODY_TYPE_IMAGES[i]).
                    into(bodyTypeImageView);

            TextView bodyTypeTextView = (TextView) bodyTypeTile.findViewById(R.id.home_body_type_text);
            bodyTypeTextView.setText(BODY_TYPE_LABELS[i]);
            // bodyType is captured fresh on each iteration, so each listener reports its own key.
            bodyTypeTextView.setOnClickListener((v) -> {
                analytics.trackEvent("body_types", "click", bodyType, null);
                if (selectionListener != null) {
                    selectionListener.onBodyTypeSelection(bodyType);
                }
            });
            addView(bodyTypeTile);
        }
    }

    private void addViewAllTile(Context context, LayoutParams layoutParams) {
        RelativeLayout viewAllTile = (RelativeLayout) inflate(context, R.layout.home_view_all_tile, null);
        viewAllTile.setLayoutParams(layoutParams);

        TextView viewAllTextView = (TextView) viewAllTile.findViewById(R.id.view_all_text);
        viewAllTextView.setText(R.string.view_all_body_types);
        // The view-all tile reports null instead of a key and uses a fixed analytics label.
        viewAllTextView.setOnClickListener((v) -> {
            analytics.trackEvent("body_types", "click", "all_body_types", null);
            if (selectionListener != null) {
                selectionListener.onBodyTypeSelection(null);
            }
        });
        addView(viewAllTile);
    }
}
