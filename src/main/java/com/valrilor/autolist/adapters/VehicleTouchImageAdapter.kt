/*
 * Shows vehicle photos full screen as pinch-zoomable TouchImageViews, one per URL in the inherited
 * imageUrls list. Glide loads each URL fit-centered into a custom target, which shows a
 * placeholder if loading fails. A touch listener on each image decides, for every event, whether
 * the RecyclerView parent may take the gesture as a page swipe or must leave it to the image for
 * panning and zooming.
 */
package com.valrilor.autolist.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.R
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VehicleTouchImageAdapter : ImageUrlAdapter<VehicleTouchImageAdapter.TouchImageViewHolder>() {
    private val imageRequestOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .fitCenter()

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TouchImageViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.fullscreen_image, parent, false)
        val holder = TouchImageViewHolder(inflatedView)
        // Each holder gets its own listener, built with the RecyclerView parent so it can switch
        // that parent's touch interception on and off.
        holder.touchImage.setOnTouchListener(OnTouchListener(parent))
        return holder
    }

    override fun onBindViewHolder(holder: TouchImageViewHolder, position: Int) {
        val touchImage = holder.touchImage
        touchImage.resetZoom() // if already zoomed, need to reset it for recycled views
        val bitmapImage = Glide.with(holder.itemView)
                .load(imageUrls[position] as String)
                .apply(imageRequestOptions)
        // A custom target is used instead of into(ImageView) so that failures show the placeholder
        // with the out-of-memory guard below.
        bitmapImage.into(TouchImageViewTarget(holder))
    }

    // Keeps the parent from intercepting touches while the image is pinched or can scroll both ways horizontally
    inner class OnTouchListener(private val parent: ViewGroup) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // With one finger on an image that cannot scroll one way, for example an unzoomed
            // image or one panned to an edge, the event is consumed without blocking the parent.
            // The parent can then take the swipe, and the image's own touch handling never sees
            // the event. Two or more pointers always skip this check.
            if (event.pointerCount < 2
                    && (!v.canScrollHorizontally(1) || !v.canScrollHorizontally(-1))) {
                return true
            }

            // DOWN and MOVE fall through and block the parent; UP lets the parent intercept again;
            // any other action is consumed and changes nothing.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                }
                else -> return true
            }

            parent.requestDisallowInterceptTouchEvent(true)

            // Returning false passes DOWN and MOVE on to TouchImageView's own handler, so a
            // two-finger MOVE reaches the image and zooms it.
            return false
        }
    }

    class TouchImageViewHolder(itemView: View) : ImageUrlAdapter.BaseImageViewHolder(itemView) {
        val touchImage: TouchImageView = itemView.findViewById(R.id.carousel_vehicle_image)
    }

    inner class TouchImageViewTarget(private val holder: TouchImageViewHolder) : CustomViewTarget<TouchImageView, Drawable>(holder.touchImage) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Loading the placeholder can run out of memory; the error goes to Crashlytics
            // instead of being thrown.
            try {
                holder.touchImage.setImageResource(R.drawable.vehicle_placeholder_image)
            } catch (ex: OutOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }

        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            holder.touchImage.setImageDrawable(resource)
        }

        /**
         * When Glide clears the request, for example on recycling, the image shows the placeholder
         * it passes, which may be null.
         */
        override fun onResourceCleared(placeholder: Drawable?) {
            holder.touchImage.setImageDrawable(placeholder)
        }
    }
}
