/*
 * Shows a list of photo URLs as a RecyclerView gallery and reports taps back to an optional
 * listener by adapter position. Each bound holder loads its URL through the injected
 * GlideImageLoader with one shared set of request options.
 */
package com.valrilor.autolist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.GlideImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageGalleryAdapter(
    val imageInteractionListener: ImageInteractionListener?,
    val photoUrls: List<String>,
    val imageLoader: GlideImageLoader
) :
    BaseRecyclerAdapter<ImageGalleryAdapter.ViewHolder>() {

    interface ImageInteractionListener {
        fun onClick(position: Int)
    }

    /**
     * Built once per adapter and reused on every bind. The placeholder shows until loading
     * finishes, and only the transformed resource goes into Glide's disk cache.
     */
    private val imageRequestOptions =
        RequestOptions()
            .placeholder(R.drawable.vehicle_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.gallery_image_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindImageUrl(photoUrls[position])
    }

    override fun getItemCount(): Int = photoUrls.size

    inner class ViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        private val imageView = view.findViewById<ImageView>(R.id.galleryImage)

        fun bindImageUrl(imageUrl: String) {
            imageLoader.loadIntoImageView(
                view.context,
                imageUrl,
                imageView,
                imageRequestOptions
            )

            imageView.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so a recycled or
                // moved holder reports where it is now. It is RecyclerView.NO_POSITION if the item
                // was removed.
                imageInteractionListener?.onClick(bindingAdapterPosition)
            }
        }
    }
}
