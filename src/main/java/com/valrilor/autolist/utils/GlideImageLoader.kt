/*
 * Wraps Glide requests that load an image from a URL or a drawable resource, either synchronously
 * into a Bitmap or asynchronously into an ImageView. When a caller passes no RequestOptions, a
 * fresh default instance is used. URL loads into a view cross-fade unless the caller supplies
 * other transition options. The listener built by showDefaultOnImageLoadFailure is meant to be
 * passed as requestListener to loadIntoImageView, where it swaps a fallback view in for the stock
 * image when loading fails.
 */
package com.valrilor.autolist.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import java.util.concurrent.ExecutionException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.LoggerHolder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.TransitionOptions

class GlideImageLoader {

    /**
     * Blocks the calling thread until Glide delivers the decoded bitmap, so call it off the main
     * thread; it returns null when the wait is interrupted or the load fails.
     */
    fun loadAsBitmap(
        context: Context,
        photoUrl: String,
        imageOptions: RequestOptions?,
        width: Int,
        height: Int
    ): Bitmap? {
        var bitmap: Bitmap? = null
        val option = imageOptions ?: RequestOptions()

        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(photoUrl)
            .apply(option)

        // Glide decodes the image to this width and height, and the returned future later yields
        // the bitmap.
        val futureTarget = requestBuilder.submit(width, height)

        try {
            // Only interruption and load failure are caught and logged, and both leave bitmap
            // null; other exceptions propagate to the caller.
            bitmap = futureTarget.get()
        } catch (e: InterruptedException) {
            // Requires the logger to be initialised
            LoggerHolder.logger.javaClass
            LoggerHolder.error(e)
        } catch (e: ExecutionException) {
            // Requires the logger to be initialised
            LoggerHolder.logger.javaClass
            LoggerHolder.error(e)
        }

        return bitmap
    }

    fun loadIntoImageView(
        context: Context,
        photoUrl: String?,
        imageView: ImageView,
        imageOptions: RequestOptions? = null,
        transitionOptions: TransitionOptions<*, in Drawable>? = null,
        requestListener: RequestListener<Drawable>? = null
    ) {
        // A null transitionOptions falls back to a cross-fade.
        val transition: TransitionOptions<*, in Drawable> = transitionOptions ?: DrawableTransitionOptions.withCrossFade()
        Glide.with(context)
            .load(photoUrl)
            .listener(requestListener)
            .apply(imageOptions ?: RequestOptions())
            .transition(transition)
            .into(imageView)
    }

    /**
     * Loads an animated GIF resource, with no options applied.
     */
    fun loadAsGif(context: Context, @DrawableRes drawableResId: Int, imageView: ImageView) {
        Glide.with(context).asGif().load(drawableResId).into(imageView)
    }

    fun loadDrawableIntoImageView(
        context: Context,
        @DrawableRes drawableResourceId: Int,
        imageView: ImageView,
        options: RequestOptions,
    ) {
        Glide.with(context).load(drawableResourceId).apply(options).into(imageView)
    }

    fun showDefaultOnImageLoadFailure(
        defaultImageView: ImageView,
        stockImageView: ImageView,
        stockPhotoUrl: String?,
        sourcePage: String,
        feature: String,
        analytics: Analytics
    ) = object : RequestListener<Drawable> {

        // Hides the stock view behind the default one and records the failure, sending the URL and
        // Glide's error message, either of which may be null.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            defaultImageView.visibility = View.VISIBLE
            stockImageView.visibility = View.GONE
            analytics.trackEvent(
                AppEvent(
                    sourcePage,
                    feature,
                    "stock_image_load_failed",
                    mapOf(
                        "stock_image_url" to stockPhotoUrl,
                        "error_message" to e?.message
                    )
                )
            )
            // Returning true stops Glide from passing the failure on to the target, so no error
            // placeholder replaces the default view.
            return true // suppress any further processing
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide set the drawable on the target as usual, and visibility
            // stays as the caller left it.
            return false
        }
    }
}
