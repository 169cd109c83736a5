/*
 * Shows a carousel of vehicle photos from the inherited imageUrls list. Each row inflates a
 * carousel item and has Glide load that row's URL, center-cropped, into its image view. Taps on
 * any image go to the one listener stored through setOnClickListener.
 */
package com.valrilor.autolist.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
class VehicleImageAdapter : ImageUrlAdapter<VehicleImageAdapter.VehicleImageViewHolder>() {

    /**
     * On tablets Glide caches the decoded, transformed image on disk; on other devices it caches
     * the downloaded source data.
     */
    private val diskCacheStrategy = if (ViewUtils.isTablet()) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.DATA
    private val imageRequestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy).centerCrop()

    private var onClickListener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vdp_carousel_image, parent, false)
        return VehicleImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: VehicleImageViewHolder, position: Int) {
        // The loading image behind the photo is hidden only at position 0; every other position
        // shows it while Glide loads.
        holder.background.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        Glide.with(holder.itemView.context)
                .load(imageUrls[position] as String)
                .apply(imageRequestOptions)
                .into(holder.image)

        // The lambda reads onClickListener at tap time, so a listener set after binding still
        // works, and a null listener makes taps do nothing.
        holder.image.setOnClickListener { view -> onClickListener?.onClick(view) }
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    class VehicleImageViewHolder(itemView: View) : ImageUrlAdapter.BaseImageViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.carouselVehicleImage)
        val background: ImageView = itemView.findViewById(R.id.carouselLoadingImage)
    }
}
