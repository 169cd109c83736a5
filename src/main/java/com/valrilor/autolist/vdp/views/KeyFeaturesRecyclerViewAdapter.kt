/*
 * Shows a list of strings as plain TextViews built in code, one per row. A single flag, set
 * together with the list, picks the style for every row: icon rows for key features, bulleted rows
 * otherwise. `setItems` replaces both and refreshes all rows. Each `bind` sets every styled
 * property in both branches, so a recycled view does not keep values from the other style.
 */
package com.valrilor.autolist.vdp.views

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
    /**
     * Despite its name, this holds whichever list was passed last, key features or not.
     */
    private var keyFeatures: List<String> = emptyList()
    private var areKeyFeatures: Boolean = false

    override fun getItemCount() = keyFeatures.size

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(keyFeatures[position], areKeyFeatures)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val textView = TextView(parent.context)
        return FeatureViewHolder(textView)
    }

    fun setItems(items: List<String>, areKeyFeatures: Boolean) {
        this.keyFeatures = items
        this.areKeyFeatures = areKeyFeatures
        // Full refresh with no diffing, so every visible row is rebound with the new flag.
        notifyDataSetChanged()
    }

    class FeatureViewHolder(
        private val view: TextView,
    ) : RecyclerView.ViewHolder(view) {

        fun bind(feature: String, areKeyFeatures: Boolean) {
            // The 8dp spacing is converted to pixels on each bind and reused for padding and the
            // icon gap.
            val padding = ViewUtils.dipsToPixels(8f)
            view.apply {
                if (areKeyFeatures) {
                    // Key-feature rows have a fixed 60dp height, with the text vertically centred
                    // next to the icon.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewUtils.dipsToPixels(60f),
                    )
                    textSize = 16f
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(0, padding, padding, padding)
                    typeface = ResourcesCompat.getFont(view.context, R.font.titillium_semi_bold)
                    text = feature
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.key_feature_icon, 0, 0, 0
                    )
                    compoundDrawablePadding = padding
                } else {
                    // Plain rows wrap their text, so long feature names can take several lines.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    textSize = 16f
                    gravity = Gravity.TOP or Gravity.START
                    setPadding(padding, 0, 0, 0)
                    typeface = Typeface.DEFAULT
                    // This clears any icon and gap left by an earlier key-feature bind of the same
                    // view.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    compoundDrawablePadding = 0
                    // The result is a bullet, two spaces, then the feature text.
                    text = buildString {
                        append("\u2022")
                        append("  ")
                        append(feature)
                    }
                }
            }
        }
    }
}
