/*
 * Builds the image carousel and image gallery fragments with the dependencies this factory was
 * constructed with, so neither fragment needs a no-argument constructor. The FragmentManager
 * passes a class name to instantiate whenever it creates a fragment, including when it recreates
 * one from saved state. instantiate resolves that name to a class and matches it against the two
 * fragment types. Any other class is handed to the default factory. Every fragment built here
 * receives the same dependency instances held in the constructor properties.
 */
package com.valrilor.autolist.fragments.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModelFactory
import com.valrilor.autolist.clean.domain.events.ImageGalleryEventEmitter
import com.valrilor.autolist.fragments.ImageCarouselFragment
import com.valrilor.autolist.fragments.ImageGalleryFragment
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager

/**
 * The shared view model factory goes to both fragment types, while the remaining dependencies each
 * go to only one of them.
 */
class ImageCarouselFragmentFactory(
    private val adUtils: AdUtils,
    private val imageLoader: GlideImageLoader,
    private val imageGalleryEventEmitter: ImageGalleryEventEmitter,
    private val vehicleImageViewModelFactory: VehicleImageViewModelFactory,
    private val oneTapLeadFragmentFactory: OneTapLeadFragmentFactory,
    private val oneTapLeadEventEmitter: OneTapLeadEventEmitter,
    private val quickPicksFragmentFactory: QuickPicksFragmentFactory,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching is by exact Class equality, so a subclass of either fragment is not matched and
        // falls through to the default path below.
        when (loadFragmentClass(classLoader, className)) {
            ImageCarouselFragment::class.java -> {
                return ImageCarouselFragment(
                    adUtils = adUtils,
                    vehicleImageViewModelFactory = vehicleImageViewModelFactory,
                )
            }
            ImageGalleryFragment::class.java -> {
                return ImageGalleryFragment(
                    imageLoader = imageLoader,
                    imageGalleryEventEmitter = imageGalleryEventEmitter,
                    vehicleImageViewModelFactory = vehicleImageViewModelFactory,
                    oneTapLeadFragmentFactory = oneTapLeadFragmentFactory,
                    oneTapLeadEventEmitter = oneTapLeadEventEmitter,
                    quickPicksFragmentFactory = quickPicksFragmentFactory,
                    vehicleValuationStatusManager = vehicleValuationStatusManager,
                )
            }
        }
        // The default FragmentFactory creates the fragment reflectively through its public
        // no-argument constructor and throws Fragment.InstantiationException when there is none.
        return super.instantiate(classLoader, className)
    }
}
