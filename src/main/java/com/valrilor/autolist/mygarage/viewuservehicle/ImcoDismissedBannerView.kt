/*
 * Shows a fixed, raised, rounded card with no data setters and no listener; it only styles itself
 * and inflates its layout into itself.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ImcoDismissedBannerViewBinding

class ImcoDismissedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Converts 2dp to pixels, half the elevation of the other two banners.
        elevation = 2 * context.resources.displayMetrics.density
        background = AppCompatResources.getDrawable(context, R.drawable.view_border_radius_12)
        ImcoDismissedBannerViewBinding.inflate(LayoutInflater.from(context), this)
    }
}
