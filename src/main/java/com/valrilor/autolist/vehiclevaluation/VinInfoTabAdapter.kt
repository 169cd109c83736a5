/*
 * Supplies four items: three pages that pair a text resource with an image, followed by one
 * text-only page. Items are indexed by position into two parallel resource lists. The view type
 * picks the layout, and only image items are bound with data.
 */
package com.valrilor.autolist.vehiclevaluation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewVinInfoImageItemBinding
import java.util.Objects

class VinInfoTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val textDescriptions: List<Int> = listOf(R.string.voc_vin_info_body_1, R.string.voc_vin_info_body_2, R.string.voc_vin_info_body_3)
    private val imageDrawables: List<Int> = listOf(R.drawable.vin_info_image_1, R.drawable.vin_info_image_2, R.drawable.vin_info_image_3)

    override fun getItemCount(): Int {
        // Three descriptions plus one text-only item gives a count of 4.
        return textDescriptions.size+1;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 covers positions 0 to 2 and uses the image layout; every other type gets the
        // text layout.
        if (viewType == 0) {
            val v: View = Objects.requireNonNull(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_vin_info_image_item, parent, false)
            )
            return ImageViewHolder(v)
        }
        val v: View = Objects.requireNonNull(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_vin_info_text_item, parent, false)
        )
        return TextOnlyViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Text-only holders are not bound, so that item shows whatever its layout already
        // contains; position 3 never indexes the three-element lists.
        if (holder is ImageViewHolder) {
            with(ViewVinInfoImageItemBinding.bind(holder.itemView)) {
                details.text = holder.itemView.context.getString(textDescriptions[position])
                image.setImageDrawable(holder.itemView.context.getDrawable(imageDrawables[position]))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The hard-coded 3 matches the size of both resource lists, so adding a page requires
        // changing it too.
        if (position < 3) {
            return 0
        }
        return 1
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class TextOnlyViewHolder(view: View): RecyclerView.ViewHolder(view)
}
