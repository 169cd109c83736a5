/*
 * Shows a vehicle's photos in a swipeable carousel, with an optional ad above them. Photo URLs,
 * the current index and the ad info come from a view model scoped to the activity. The index is
 * written back on every page change. onCreateView stores the inflated binding in viewBinding,
 * which is where binding reads it. onViewCreated then wires up the ad and the carousel.
 */
package com.valrilor.autolist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.ReloadingAdObserver
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModelFactory
import com.valrilor.autolist.databinding.FragmentImageCarouselBinding

class ImageCarouselFragment(val adUtils: AdUtils, val vehicleImageViewModelFactory: VehicleImageViewModelFactory) : BaseFragment() {
    /**
     * Scoped to the activity, so the index is shared with that activity's other fragments and
     * survives this fragment's recreation.
     */
    val vehicleImageViewModel: VehicleImageViewModel by activityViewModels { vehicleImageViewModelFactory }

    @Suppress("UNCHECKED_CAST")
    val binding: FragmentImageCarouselBinding? get() = viewBinding as? FragmentImageCarouselBinding

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragBinding = FragmentImageCarouselBinding.inflate(
            inflater,
            c,
            false
        )

        viewBinding = fragBinding
        return fragBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            vehicleImageViewModel.getAdInfo()?.also {adInfo ->
                val reloadingAdObserver = ReloadingAdObserver(lightboxAd, adInfo, adUtils, "vdp_photo_slideshow")
                // Follows the view's lifecycle rather than the fragment's, so a recreated view
                // gets its own observer.
                viewLifecycleOwner.lifecycle.addObserver(reloadingAdObserver)
                // Set the initial ad
                reloadingAdObserver.updateAdInfo(adInfo)
            }

            imageCarouselView.setImages(vehicleImageViewModel.getPhotoUrls())
            // Reopens at the last photo viewed, because the index is kept in the view model.
            imageCarouselView.setCurrentIndex(vehicleImageViewModel.getCurrentIndex())
            imageCarouselView.setOnPageScrolledListener { index -> vehicleImageViewModel.setCurrentIndex(index) }
        }
    }
}
