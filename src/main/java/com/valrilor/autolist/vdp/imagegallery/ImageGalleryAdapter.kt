/*
 * Feeds a RecyclerView gallery of vehicle photos with an ad at every sixth position. The
 * constructor stores the photos, builds the Glide options, runs injection, creates two regular ads
 * and four breaker PreLoadAd views, and starts loading the first ads when adInfo is present.
 * getItemViewType picks an image or ad type for each position. onCreateViewHolder wraps the
 * matching ad in an AdViewHolder. onBindViewHolder and the click handler both subtract the ads
 * before a position to find the photo index. The host calls resumeAds, pauseAds and destroyAds to
 * follow its own lifecycle.
 */
package com.valrilor.autolist.vdp.imagegallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.BaseRecyclerAdapter
import com.valrilor.autolist.adapters.vehiclelist.viewholders.AdBindListener
import com.valrilor.autolist.adapters.vehiclelist.viewholders.AdViewHolder
import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.ads.AdSlot
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.PreLoadAd
import com.valrilor.autolist.utils.GlideImageLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.Objects

class ImageGalleryAdapter(private val imageInteractionListener: ImageInteractionListener?, photosList: List<String>, private val imageLoader: GlideImageLoader, private val adInfo: AdInfo?, private val context: Context, private val placeholderImageResourceId: Int) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    private val imageRequestOptions: RequestOptions
    /**
     * Filled only in createAds with two ads, which createAdViewHolder and fetchBidsForFirstAds
     * read at indices 0 and 1.
     */
    private val regularAds = ArrayList<PreLoadAd>()
    /**
     * Filled only in createAds with four ads, which are read at indices 0 to 3.
     */
    private val breakerAds = ArrayList<PreLoadAd>()
    private var photoUrls: List<String>
    /**
     * This class never assigns it, so the injection call in init has to run before
     * fetchBidsForFirstAds uses it.
     */
    lateinit var adUtils: AdUtils
    lateinit var crashlytics: FirebaseCrashlytics
    private fun createAdBindListener(): AdBindListener {
        return object : AdBindListener {
            /**
             * Picks a breaker ad from the value passed in and loads it into the BREAKER slot.
             * Values other than 3, 4, 5 and 6, or a null adInfo, load nothing.
             */
            override fun onBreakerAdBound(i: Int) {
                if (adInfo != null) {
                    var preLoadAd: PreLoadAd? = null
                    when (i) {
                        6 -> preLoadAd = breakerAds[0]
                        3 -> preLoadAd = breakerAds[1]
                        4 -> preLoadAd = breakerAds[2]
                        5 -> preLoadAd = breakerAds[3]
                    }
                    if (null != preLoadAd) {
                        adUtils.loadAd(preLoadAd, AdSlot.BREAKER, adInfo, "vdp_gallery_view")
                    }
                }
            }
        }
    }

    private fun createAdViewHolder(i: Int, viewGroup: ViewGroup): AdViewHolder {
        return try {
            // View types 1 and 2 use the regular ads, and 3 to 5 use the first three breaker ads.
            // Any other type falls through to the fourth breaker ad.
            AdViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.context).inflate(R.layout.scrollview_ad, viewGroup, false)), when (i) {
                1 -> regularAds[0]
                2 -> regularAds[1]
                3 -> breakerAds[0]
                4 -> breakerAds[1]
                5 -> breakerAds[2]
                else -> breakerAds[3]
            }, createAdBindListener())
        } catch (th: Throwable) {
            // Logs the error message and both list sizes to Crashlytics, then rethrows the same
            // throwable, so the failure still surfaces.
            val message = th.message
            val size = regularAds.size
            val size2 = breakerAds.size
            val errorMessage = "Failed to create ad viewholder. Error message: $message,size of regular ads array: $size, size of breaker array: $size2"
            crashlytics.log(errorMessage)
            throw th
        }
    }

    private fun createAds() {
        // Each ad is styled for the listing pages and shown at once via hide(false). These lists
        // are what every indexed lookup in the adapter relies on.
        for (i in 0..1) {
            val preLoadAd = PreLoadAd(context, null, 0, R.style.srp_vdp_ad)
            preLoadAd.hide(false)
            regularAds.add(preLoadAd)
        }
        for (i2 in 0..3) {
            val preLoadAd2 = PreLoadAd(context, null, 0, R.style.srp_vdp_ad)
            preLoadAd2.hide(false)
            breakerAds.add(preLoadAd2)
        }
    }

    private fun fetchBidsForFirstAds(adInfo: AdInfo) {
        val size = photoUrls.size
        // Starts loading ahead only the ads a gallery of this size can reach. More than 5 photos
        // loads MBOX1, more than 10 also loads MBOX2, and more than 15 also loads the first
        // breaker.
        if (size > 5) {
            adUtils.loadAd(regularAds[0], AdSlot.MBOX1, adInfo, "vdp_gallery_view")
        }
        if (size > 10) {
            adUtils.loadAd(regularAds[1], AdSlot.MBOX2, adInfo, "vdp_gallery_view")
        }
        if (size > 15) {
            adUtils.loadAd(breakerAds[0], AdSlot.BREAKER, adInfo, "vdp_gallery_view")
        }
    }

    /**
     * One ad after each five photos that still have a photo after them, but none at 6 or fewer.
     * 7 photos gives 1, 12 gives 2, and 16 gives 3.
     */
    private val adCount: Int
        private get() {
            if (photoUrls.size <= 6) {
                return 0
            }
            return (photoUrls.size - 1) / 5
        }

    private fun getAdFromViewHolder(viewHolder: RecyclerView.ViewHolder?): PreLoadAd? {
        // The null assertion throws on a null holder. Image holders yield no ad, and ad holders
        // are searched for the view tagged "viewHolderAd".
        return if (viewHolder!!.itemViewType == 0) {
            null
        } else viewHolder.itemView.findViewWithTag<PreLoadAd>("viewHolderAd")
    }

    private fun getImageArrayPosition(i: Int): Int {
        // Removes one slot for every six positions, so adapter position 7 maps to photo index 6.
        return i - i / 6
    }

    override fun getItemCount(): Int {
        return photoUrls.size + adCount
    }

    override fun getItemViewType(i: Int): Int {
        // The first and last positions are always photos. With 6 photos, adCount is 0, so position
        // 5 is last and stays an image instead of becoming type 1.
        if (i == 0 || i + 1 == itemCount) {
            return 0
        }
        if (i + 1 == 6) {
            return 1
        }
        if (i + 1 == 12) {
            return 2
        }
        // Past position 11, every sixth position is a breaker. Position 17 gives i2 = 6, which is
        // type 3, and positions 23, 29 and 35 give types 4, 5 and 6. The largest divisor is tested
        // first, so 24 wins over 12 and 6.
        val i2 = i - 11
        if (i2 % 24 == 0) {
            return 6
        }
        if (i2 % 18 == 0) {
            return 5
        }
        if (i2 % 12 == 0) {
            return 4
        }
        return if (i2 % 6 == 0) 3 else 0
    }

    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Number of ad slots before this position (floor division by 6)
        var adsBefore = i / 6
        // Only a negative position makes i xor 6 negative, so for adapter positions the count
        // stays i / 6. Position 13, for example, gives 2 and shows photo 11.
        if ((i xor 6) < 0 && adsBefore * 6 != i) {
            adsBefore -= 1
        }
        if (viewHolder.itemViewType == 0) {
            (viewHolder as ViewHolder).bindImageUrl(photoUrls[i - adsBefore])
            return
        }
        (viewHolder as AdViewHolder).bind()
    }

    public override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == 0) {
            ViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.context).inflate(R.layout.gallery_image_item, viewGroup, false)))
        } else createAdViewHolder(i, viewGroup)
    }

    public override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val adFromViewHolder = getAdFromViewHolder(viewHolder)
        // An ad resumes when its holder appears and stops when it scrolls away, and image holders
        // are skipped.
        adFromViewHolder?.onResumed()
    }

    public override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        val adFromViewHolder = getAdFromViewHolder(viewHolder)
        adFromViewHolder?.onStopped()
    }

    fun resumeAds() {
        // These three methods act on both lists, including ads not currently attached to a holder.
        for (ad in regularAds + breakerAds) ad.onResumed()
    }

    fun pauseAds() {
        for (ad in regularAds + breakerAds) ad.onStopped()
    }

    fun destroyAds() {
        for (ad in regularAds + breakerAds) ad.destroyAd()
    }

    fun interface ImageInteractionListener {
        fun onImageClick(position: Int)
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.galleryImage)

        fun bindImageUrl(str: String) {
            imageLoader.loadIntoImageView(view.context, str, imageView, imageRequestOptions)
            imageView.setOnClickListener {
                // The photo index is computed when the click happens, not when the view is bound,
                // so it follows the holder's current adapter position.
                val position = getImageArrayPosition(bindingAdapterPosition)
                imageInteractionListener?.onImageClick(position)
            }
        }

    }

    companion object {}

    init {
        photoUrls = photosList
        // Shows the given placeholder while loading and the vehicle placeholder on failure. Images
        // are center-cropped, and only the transformed resource is cached on disk.
        imageRequestOptions = RequestOptions().placeholder(placeholderImageResourceId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().error(R.drawable.vehicle_placeholder_image)
        // Runs after photoUrls is set and before createAds and fetchBidsForFirstAds, because the
        // bid fetch reads both the photo count and adUtils.
        AutoList.getApp().getComponent().inject(this)
        createAds()
        if (adInfo != null) {
            fetchBidsForFirstAds(adInfo)
        }
    }
}
