/*
 * Builds a row of tappable brand-logo tiles, one for each entry in SearchParams.POPULAR_MAKES,
 * followed by a final "view all" tile, with transparent dividers between them. Setup runs once
 * from the constructor, and it must bind the divider drawable and inject analytics before any tile
 * is built. Each tap is reported to analytics and then passed to selectionListener. A make tile
 * passes its make name, and the "view all" tile passes null.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindDrawable
import butterknife.ButterKnife
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.SearchUtils
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class PopularMakesLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    /**
     * The make argument is a name from SearchParams.POPULAR_MAKES, or null when the "view all"
     * tile is tapped.
     */
    interface SelectionListener {
        fun onMakeSelection(make: String?)
    }

    var selectionListener: SelectionListener? = null

    @BindDrawable(R.drawable.divider_horiz_transparent)
    internal lateinit var dividerHorizTransparent: Drawable

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    init {
        init(context)
    }

    fun init(context: Context) {
        // Returning here leaves the layout empty, and dividerHorizTransparent and analytics are
        // never set.
        if (isInEditMode || AutoList.isLowMemoryClass()) {
            return
        }

        // Binding has to come before setDividerDrawable below, because dividerHorizTransparent is
        // a lateinit filled by ButterKnife.
        ButterKnife.bind(this, this)

        val app = AutoList.getApp()
        val component = app.component as DaggerAutoListComponent
        component.inject(this)

        setDividerDrawable(dividerHorizTransparent)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // A single params object is shared by every tile, giving each a fixed width and the full
        // height; the float dimension is truncated by toInt.
        val tileWidth = resources.getDimension(R.dimen.home_carousel_tile_width).toInt()
        val params = LinearLayout.LayoutParams(tileWidth, ViewGroup.LayoutParams.MATCH_PARENT)

        // If loading the make tiles runs out of memory, drop all of them and log it instead of
        // crashing.
        try {
            addMakeTiles(context, params)
        } catch (e: OutOfMemoryError) {
            removeAllViews()
            crashlytics.log("Out of memory: Had to remove all PopularMakesLayout tiles")
        }

        // This runs even after an out-of-memory removal, so in that case the row holds only the
        // "view all" tile.
        addViewAllTile(context, params)
    }

    fun addMakeTiles(context: Context, params: LinearLayout.LayoutParams) {
        for (make in SearchParams.POPULAR_MAKES) {
            // The tile is inflated with no parent, so it has no layout params until the next line
            // sets them.
            val view = View.inflate(context, R.layout.home_popular_make_tile, null) as RelativeLayout
            view.layoutParams = params

            val image = view.findViewById<ImageView>(R.id.home_popular_make_image)
            Glide.with(context).load(SearchUtils.getHomeBrandLogoResId(make)).into(image)
            image.contentDescription = make
            // Each listener captures its own loop value of make, so each tile reports its own
            // brand.
            image.setOnClickListener {
                analytics.trackEvent("popular_makes", "click", make, null)
                selectionListener?.onMakeSelection(make)
            }

            addView(view)
        }
    }

    fun addViewAllTile(
        context: Context,
        params: LinearLayout.LayoutParams
    ) {
        val view = View.inflate(context, R.layout.home_view_all_tile, null) as RelativeLayout
        view.layoutParams = params

        val textView = view.findViewById<TextView>(R.id.view_all_text)
        textView.setText(R.string.view_all_makes)
        textView.setOnClickListener {
            analytics.trackEvent("popular_makes", "click", "all_makes", null)
            selectionListener?.onMakeSelection(null)
        }

        addView(view)
    }
}
