/*
 * Builds a horizontal row of tappable body-style tiles, ends it with a view-all tile, and passes
 * taps to an optional SelectionListener. Construction runs init, which binds the divider drawable,
 * injects analytics and crashlytics, then inflates one tile per entry of the parallel companion
 * arrays. Each tap logs an analytics event, then notifies the listener with the tile's body-style
 * key, or with null for the view-all tile. In edit mode or when AutoList.isLowMemoryClass() is
 * true, nothing is built or injected.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindDrawable
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import javax.inject.Inject

class BodyStylesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the key of the tapped tile, such as "sedan", or null when the view-all tile is
     * tapped.
     */
    interface SelectionListener { fun onBodyStyleSelection(bodyStyle: String?) }

    @BindDrawable(R.drawable.divider_horiz_transparent)
    internal lateinit var dividerHorizTransparent: Drawable

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    private var selectionListener: SelectionListener? = null

    init {
        init(context)
    }

    /**
     * Can be set after construction because each click handler reads this field at tap time; null
     * stops notifications while analytics still logs.
     */
    fun setSelectionListener(selectionListener: SelectionListener?) {
        this.selectionListener = selectionListener
    }

    fun init(context: Context) {
        // Returning here leaves analytics and crashlytics uninitialized, so the tile methods must
        // not be called afterwards.
        if (isInEditMode || AutoList.isLowMemoryClass()) {
            return
        }
        ButterKnife.bind(this, this) // bind views
        (AutoList.getApp().component as DaggerAutoListComponent).inject(this) // inject dependencies
        // With eight body-style tiles plus the view-all tile that is nine children, so eight
        // dividers between them.
        dividerDrawable = dividerHorizTransparent
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val bodyStyleTileWidthPixels = (getResources().getDimension(R.dimen.home_carousel_tile_width)).toInt()
        val layoutParams: LayoutParams = LayoutParams(bodyStyleTileWidthPixels, LayoutParams.MATCH_PARENT)
        try {
            addBodyStyleTiles(context, layoutParams)
        } catch (e: OutOfMemoryError) {
            removeAllViews()
            crashlytics.log("Out of memory: Had to remove all BodyStylesLayout tiles")
        }

        addViewAllTile(context, layoutParams)
    }

    /** Add a tile for each body style.  */
    fun addBodyStyleTiles(context: Context, layoutParams: LayoutParams) {
        // Index i selects one style from all three arrays; for example, index 3 gives "minivan",
        // R.string.minivan and R.drawable.home_vans.
        for (i in BODY_STYLES.indices) {
            val bodyStyle = BODY_STYLES.get(i)
            val bodyStyleTile: RelativeLayout = inflate(context, R.layout.home_body_style_tile, null) as RelativeLayout
            bodyStyleTile.setLayoutParams(layoutParams)
            val bodyStyleImageView: ImageView = bodyStyleTile.findViewById(R.id.home_body_style_image)
            Glide.with(context).load(BODY_STYLE_IMAGES.get(i)).into(bodyStyleImageView)
            val bodyStyleTextView: TextView = bodyStyleTile.findViewById(R.id.home_body_style_text)
            bodyStyleTextView.setText(BODY_STYLE_LABELS.get(i))
            // Only the label text takes clicks, not the whole tile.
            bodyStyleTextView.setOnClickListener(View.OnClickListener { view: View? ->
                analytics.trackEvent("body_styles", "click", bodyStyle, null)
                selectionListener?.onBodyStyleSelection(bodyStyle)
            })
            addView(bodyStyleTile)
        }
    }

    fun addViewAllTile(context: Context, layoutParams: LayoutParams) {
        val viewAllTile: RelativeLayout = inflate(context, R.layout.home_view_all_tile, null) as RelativeLayout
        viewAllTile.setLayoutParams(layoutParams)
        val viewAllTextView: TextView = viewAllTile.findViewById(R.id.view_all_text)
        viewAllTextView.setText(R.string.view_all_body_styles)
        viewAllTextView.setOnClickListener(View.OnClickListener { view: View? ->
            analytics.trackEvent("body_styles", "click", "all_body_styles", null)
            selectionListener?.onBodyStyleSelection(null)
        })
        addView(viewAllTile)
    }

    /**
     * The three arrays must keep the same length and order, or addBodyStyleTiles reads mismatched
     * entries or fails with an index error.
     */
    companion object {
        @JvmField
        val BODY_STYLES: Array<String> = arrayOf("convertible", "coupe", "hatchback", "minivan", "sedan", "suv", "truck", "wagon")
        @JvmField
        val BODY_STYLE_LABELS: IntArray = intArrayOf(R.string.convertibles, R.string.coupes, R.string.hatchbacks, R.string.minivan, R.string.sedans, R.string.suvs, R.string.trucks, R.string.wagons)
        @JvmField
        val BODY_STYLE_IMAGES: IntArray = intArrayOf(R.drawable.home_convertibles, R.drawable.home_coupes, R.drawable.home_hatchbacks, R.drawable.home_vans, R.drawable.home_sedans, R.drawable.home_suvs, R.drawable.home_pickups, R.drawable.home_wagons)
    }
}
