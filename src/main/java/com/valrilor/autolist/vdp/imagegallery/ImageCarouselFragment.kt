/*
 * Shows the vehicle's photos in a swipeable carousel, with an optional static ad slot, and keeps
 * the current photo index in a view model shared with the hosting activity. onCreateView only
 * inflates the layout. onViewCreated binds the view again, attaches the ad observer to the view
 * lifecycle, seeds the carousel from the view model and then reports each swipe back to it.
 */
package com.valrilor.autolist.vdp.imagegallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.ads.AdSlot
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.StaticAdObserver
import com.valrilor.autolist.databinding.FragmentImageCarouselBinding
import com.valrilor.autolist.fragments.BaseFragment

/**
 * Dependencies arrive through the constructor and there is no no-arg constructor, so instances,
 * including ones the system recreates, must come from a FragmentFactory such as
 * ImageCarouselFragmentFactory.
 */
class ImageCarouselFragment(
    private val adUtils: AdUtils,
    private val vehicleImageViewModelFactory: VehicleImageViewModelFactory
) : BaseFragment() {
    /**
     * Scoped to the activity, so this is the same instance VehicleImageActivity gets through
     * viewModels, and the index written here outlives this fragment.
     */
    private val vehicleImageViewModel: VehicleImageViewModel by activityViewModels {
        vehicleImageViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentImageCarouselBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = FragmentImageCarouselBinding.bind(view)
        // The ad is set up only when the view model has ad info. Tying the observer to
        // viewLifecycleOwner makes it follow the view's lifecycle rather than the fragment's.
        vehicleImageViewModel.adInfo?.let {
            viewLifecycleOwner.lifecycle.addObserver(
                StaticAdObserver(viewBinding.lightboxAd, false, true,
                    StaticAdObserver.AdLoadRequirements(
                        adUtils,
                        AdSlot.PHOTO,
                        it,
                        "vdp_photo_slideshow"
                    )
                )
            )
        }
        with(viewBinding.imageCarouselView) {
            this.setImages(vehicleImageViewModel.photoUrls)
            this.setCurrentIndex(vehicleImageViewModel.currentIndexOmittingAds)

            // The carousel reports an index that already excludes ads, hence pageIncludesAds =
            // false, which keeps the shared index in step as the user swipes.
            this.setOnPageScrolledListener { adjustedImageIndex ->
                vehicleImageViewModel.updateCurrentIndices(adjustedImageIndex, false)
            }
        }
    }
}
