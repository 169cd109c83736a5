/*
 * A RecyclerView adapter that shows feature strings as TextViews built in code, in one of two
 * styles chosen per list. setItems swaps the whole list and the style flag together and then
 * redraws everything. When a row is bound, every text attribute is set in either style, so a
 * recycled view never keeps settings from the other style.
 */
package com.valrilor.autolist.vdp.refresh.views

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.ViewUtils

class KeyFeaturesRecyclerViewAdapter :
    RecyclerView.Adapter<KeyFeaturesRecyclerViewAdapter.FeatureViewHolder>() {
    private var keyFeatures: List<String> = emptyList()
    /**
     * One flag for the whole list. true means icon rows, false means bullet rows.
     */
    private var areKeyFeatures: Boolean = false

    override fun getItemCount(): Int = keyFeatures.size

    fun setItems(items: List<String>, areKeyFeatures: Boolean) {
        this.keyFeatures = items
        this.areKeyFeatures = areKeyFeatures
        // There is no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(feature = keyFeatures[position], areKeyFeatures = areKeyFeatures)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // viewType is ignored, and each row is a bare TextView with no inflated layout.
        return FeatureViewHolder(TextView(parent.context))
    }

    class FeatureViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {
        fun bind(feature: String, areKeyFeatures: Boolean) {
            // 8dp converted to pixels. It serves as the padding and the icon gap in both styles.
            val padding = ViewUtils.dipsToPixels(8f)
            if (areKeyFeatures) {
                view.apply {
                    // Key feature rows have a fixed 60dp height, which keeps grid cells aligned.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dipsToPixels(60f)
                    )
                    textSize = 16f
                    gravity = Gravity.CENTER_VERTICAL
                    // There is no start padding because the icon sits at the start.
                    setPadding(0, padding, padding, padding)
                    typeface = ResourcesCompat.getFont(context, R.font.titillium_semi_bold)
                    text = feature
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.key_feature_icon, 0, 0, 0)
                    compoundDrawablePadding = padding
                }
            } else {
                view.apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textSize = 16f
                    gravity = Gravity.TOP or Gravity.START
                    setPadding(padding, 0, 0, 0)
                    typeface = Typeface.DEFAULT
                    // The text gets a bullet and two spaces, so "Sunroof" becomes "•  Sunroof".
                    text = "\u2022  $feature"
                    // Clears any icon left from a key feature binding.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    compoundDrawablePadding = 0
                }
            }
        }
    }
}
