/*
 * Hosts the vehicle photo screens, a gallery and a carousel reached through navigation, and owns
 * the VehicleImageViewModel those fragments share. onCreate injects dependencies and installs the
 * fragment factory. It then keeps or drops window transitions depending on orientation, and fills
 * the view model from the launching intent on a first start or from the saved bundle afterwards.
 * onSaveInstanceState writes those same three keys back. Gallery clicks move the shared index and
 * navigate to the carousel, and one-tap lead dismissals are forwarded to the view model.
 */
package com.valrilor.autolist.vdp.imagegallery

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment
import com.valrilor.autolist.utils.ViewUtils
import androidx.transition.TransitionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VehicleImageActivity : BaseActivity(),
    ImageGalleryAdapter.ImageInteractionListener,
    OneTapLeadFragment.DismissListener {
    override fun getContentViewId(): Int = R.layout.activity_vehicle_image

    /**
     * Assigned by injection at the start of onCreate; it must be set before the fragment manager
     * or the view model is used.
     */
    lateinit var fragmentFactory: ImageCarouselFragmentFactory
    lateinit var viewModelFactory: VehicleImageViewModelFactory
    private val vehicleImageViewModel: VehicleImageViewModel by viewModels {
        viewModelFactory
    }
    /**
     * The coroutine of the latest gallery-to-carousel navigation, kept so repeated clicks can be
     * dropped.
     */
    private var navJob: Job? = null

    @Suppress("ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the factory assignment come before super.onCreate because super restores
        // saved fragments, and those can only be built through the injected factory.
        AutoList.getApp().getComponent().inject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        if (!ViewUtils.isRotatedLandscape()) {
            postponeEnterTransition()
        } else {
            // In landscape, end the running transitions on the carousel container
            // and drop the window transitions.
            val group = findViewById<ViewGroup>(R.id.image_carousel_fragment)
            TransitionManager.endTransitions(group)
            window.enterTransition = null
            window.sharedElementEnterTransition = null
            window.sharedElementExitTransition = null
        }

        // A first launch reads the intent. A recreated activity reads the bundle from
        // onSaveInstanceState instead, so the view model resumes where the user left off.
        if (savedInstanceState == null) {
            with(vehicleImageViewModel) {
                vehicle = intent.getParcelableExtra("vehicle")
                // The intent index counts photos only and defaults to 0 when absent, hence
                // pageIncludesAds = false.
                updateCurrentIndices(
                    intent.getIntExtra("transitionIndexWithoutAds", 0),
                    pageIncludesAds = false
                )
                // A missing extra, or one that is not a CtaAction, leaves ctaAction unchanged.
                intent.getSerializableExtra("ctaAction").let {
                    if (it is CtaAction) {
                        this.ctaAction = it
                    }
                }
            }
        } else {
            with(vehicleImageViewModel) {
                vehicle = savedInstanceState.getParcelable("vehicle")
                ctaAction = (savedInstanceState.getSerializable("ctaAction") as CtaAction)
                updateCurrentIndices(
                    savedInstanceState.getInt("transitionIndexWithoutAds"),
                    pageIncludesAds = false
                )
            }
        }
    }

    override fun onImageClick(position: Int) {
        // Ignore clicks while a previous navigation is still running.
        val job = navJob

        if (job != null && job.isActive) return
        // The delay keeps the job active for 100 ms after navigating, so taps in that window fail
        // the isActive check above and are ignored.
        navJob = lifecycleScope.launch {
            // Gallery positions are passed with pageIncludesAds = true, unlike the photo-only
            // indices used on launch, on restore and by the carousel.
            vehicleImageViewModel.updateCurrentIndices(position, pageIncludesAds = true)
            findNavController(R.id.navHostFragment).navigate(
                R.id.action_imageGalleryFragment_to_imageCarouselFragment,
                null,
                null
            )
            delay(100)
        }
    }

    override fun onOneTapFragmentDismiss(leadSubmitted: Boolean, vin: String?) {
        // Only whether a lead was submitted is forwarded; the vin is unused.
        vehicleImageViewModel.onOneTapFinished(leadSubmitted)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("vehicle", vehicleImageViewModel.vehicle)
        outState.putSerializable("ctaAction", vehicleImageViewModel.ctaAction)
        // Saves the photo-only index so that onCreate can restore it with pageIncludesAds = false.
        outState.putInt("transitionIndexWithoutAds", vehicleImageViewModel.currentIndexOmittingAds)
    }
}
