/*
 * Hosts the vehicle photo gallery and carousel screens, which share one VehicleImageViewModel. On
 * first creation only, the activity fills that model from the launching intent, so state restored
 * after a configuration change is kept. The fragment factory and view-model factory are injected
 * before super.onCreate. That way, any fragments the framework rebuilds are created through the
 * injected factory. Gallery taps come in through onClick and navigate to the carousel, and one-tap
 * contact dismissals are passed on to the model.
 */
package com.valrilor.autolist.activities

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.transition.TransitionManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.ImageGalleryAdapter
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModelFactory
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.fragments.factories.ImageCarouselFragmentFactory
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment
import com.valrilor.autolist.utils.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import javax.inject.Inject

class VehicleImageActivity : BaseActivity(),
    ImageGalleryAdapter.ImageInteractionListener,
    OneTapLeadFragment.DismissListener
{

    @Inject lateinit var fragmentFactory: ImageCarouselFragmentFactory
    @Inject lateinit var viewModelFactory: VehicleImageViewModelFactory
    val vehicleImageViewModel: VehicleImageViewModel by viewModels { viewModelFactory }
    private var navJob: Job? = null

    override fun getContentViewId() = R.layout.activity_vehicle_image

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the fragmentFactory assignment and super.onCreate, because
        // super.onCreate can recreate saved fragments, and it uses the factory to do so.
        AutoList.getApp().component.inject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        requestedOrientation = SCREEN_ORIENTATION_USER

        // In rotated landscape, the shared-element and enter transitions are cleared and any
        // running transition on the carousel container is ended, so the screen appears at once.
        if (ViewUtils.isRotatedLandscape()) {
            window.run {
                sharedElementEnterTransition = null
                sharedElementExitTransition = null
                enterTransition = null
            }
            TransitionManager.endTransitions(findViewById<ViewGroup>(R.id.image_carousel_fragment))
        } else {
            // Delay entering transition until images loaded
            postponeEnterTransition()
        }

        // On recreation the model already holds the vehicle and the user's current index.
        // startIndex falls back to 0, and ctaAction is replaced only when the extra really is a
        // CtaAction.
        if (savedInstanceState == null) {
            vehicleImageViewModel.apply {
                vehicle = intent.getParcelableExtra<Vehicle>("vehicle")
                currentIndex = intent.getIntExtra("startIndex", 0)
                (intent.getSerializableExtra("ctaAction") as? CtaAction)?.let { ctaAction = it }
            }
        }
    }

    override fun onClick(position: Int) {
        // A tap is ignored while the previous navigation job is still active. The 100 ms delay
        // keeps that job alive, so a double tap within 100 ms navigates only once.
        val tmpJob = navJob
        if (tmpJob != null && tmpJob.isActive) {
            return
        }

        navJob = lifecycleScope.launch {
            vehicleImageViewModel.currentIndex = position
            findNavController(R.id.navHostFragment).navigate(R.id.action_imageGalleryFragment_to_imageCarouselFragment)

            delay(100L)
        }
    }

    override fun onOneTapFragmentDismiss(isOneTapFinished: Boolean) {
        vehicleImageViewModel.onOneTapFinished(isOneTapFinished)
    }
}
