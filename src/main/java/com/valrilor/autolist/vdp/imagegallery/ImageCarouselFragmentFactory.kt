/*
 * Builds the image screens' fragments with their dependencies, because ImageCarouselFragment and
 * ImageGalleryFragment take constructor arguments that the default reflective factory cannot
 * supply. The activity installs this factory on its FragmentManager, so fragments that manager
 * creates go through instantiate. That includes fragments recreated after a configuration change
 * or process death. instantiate matches the resolved class and passes in the dependencies held
 * here.
 */
package com.valrilor.autolist.vdp.imagegallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.clean.domain.events.ImageGalleryEventEmitter
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager

class ImageCarouselFragmentFactory(
    private val adUtils: AdUtils,
    private val imageLoader: GlideImageLoader,
    private val imageGalleryEventEmitter: ImageGalleryEventEmitter,
    private val vehicleImageViewModelFactory: VehicleImageViewModelFactory,
    private val oneTapLeadFragmentFactory: OneTapLeadFragmentFactory,
    private val oneTapLeadEventEmitter: OneTapLeadEventEmitter,
    private val quickPicksFragmentFactory: QuickPicksFragmentFactory,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
    private val trackPhoneLeadUseCase: TrackPhoneLeadUseCase
) :
    FragmentFactory() {

    /**
     * The class name is resolved to a class and then compared by identity, so only an exact class
     * match is handled and a subclass falls through to the default path.
     */
    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment = when (loadFragmentClass(classLoader, className)) {
        // The carousel needs only the ad utilities and the view model factory; the other held
        // dependencies serve the gallery.
        ImageCarouselFragment::class.java -> ImageCarouselFragment(adUtils, vehicleImageViewModelFactory)
        ImageGalleryFragment::class.java -> ImageGalleryFragment(
            imageLoader,
            imageGalleryEventEmitter,
            vehicleImageViewModelFactory,
            oneTapLeadFragmentFactory,
            oneTapLeadEventEmitter,
            quickPicksFragmentFactory,
            vehicleValuationStatusManager,
            trackPhoneLeadUseCase
        )
        else -> {
            // Any other class goes to the default factory, which requires a no-arg constructor.
            super.instantiate(classLoader, className)
        }
    }
}
