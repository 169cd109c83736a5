/*
 * Shows a vehicle's photos full screen in a swipeable carousel with a "n/total" counter, an
 * optional photo ad and a contact tray for calling or opening a lead form. The vehicle comes from
 * a view model shared with the activity, so the screen only renders if that model already holds a
 * vehicle when the view is created. Both the close button and system back end in removeFragment,
 * which drops whatever fragment occupies the parent's container. A submitted lead form refreshes
 * the vehicle, shows a notification prompt and posts a result with the lead's VIN to the parent
 * fragment manager.
 */
package com.valrilor.autolist.vdp.refresh

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.ads.AdSlot
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.StaticAdObserver
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentImageCarouselRefreshBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.onetapcontact.LeadCtaTray
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.ViewUtils
import javax.inject.Inject

class ImageCarouselRefreshFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: VdpRefreshViewModel.Factory

    /**
     * The activity scope means this fragment gets the same model instance as the rest of the
     * activity; the factory is read lazily, on first access.
     */
    private val viewModel: VdpRefreshViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    lateinit var notificationPromptManager: NotificationPromptManager

    @Inject
    lateinit var adUtils: AdUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches viewModel, since the lazy delegate reads the lateinit
        // factory and would throw if it were still unset.
        AutoList.getApp().component.inject(this)

        // Registered in onCreate as the Activity Result API requires. Whether or not permission
        // was granted, the call is retried with askPermission false; nothing happens if the
        // vehicle or its phone is null.
        callPhonePermissionResultHandler = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            logPermissionRequestResult(isGranted, Manifest.permission.CALL_PHONE)
            viewModel.vehicle?.phone?.let { handlePhoneIntent(it, false) }
        }
    }

    /**
     * Every call path goes through here, so each invocation logs a phone lead with the
     * "VDP_STANDARD" source before the base class handles the call.
     */
    override fun handlePhoneIntent(phone: String, askPermission: Boolean) {
        viewModel.onPhoneLeadSent("VDP_STANDARD")
        super.handlePhoneIntent(phone, askPermission)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentImageCarouselRefreshBinding.inflate(inflater, container, false)

        // On phones the close button goes through the back dispatcher, so it runs the same
        // callback registered in onViewCreated.
        if (ViewUtils.isTablet()) {
            binding.closeButton.visibility = View.GONE
        } else {
            binding.closeButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so it is dropped when the view is destroyed; remove()
        // unregisters it after one use so later back presses reach other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            removeFragment()
            remove()
        }

        setupWindowInsets(view)

        val vehicle = viewModel.vehicle
        // Read once: if the vehicle is null here, no carousel, ad or tray is set up.
        vehicle?.let { onVehicleLoaded(it) }

        // Updates the tray whenever the primary action changes, overriding the initial setup in
        // setUpCtaTray; isAdded skips updates once the fragment is detached.
        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) {
            if (isAdded) {
                val binding = FragmentImageCarouselRefreshBinding.bind(requireView())
                binding.ctaTray.setupCtaButtons(
                    primaryCtaAction = it,
                    phone = viewModel.vehicle?.phone,
                    false
                )
            }
        }

        // Listens on childFragmentManager because submitLead shows the lead form there. A missing
        // "vin" in the form's bundle is forwarded as null.
        childFragmentManager.setFragmentResultListener(
            "lead_form_bottom_sheet_result",
            this
        ) { _, bundle ->
            viewModel.refreshVehicle()
            notificationPromptManager.showNotificationBanner(
                sourcePage = "vdp",
                fragmentManager = parentFragmentManager,
                trigger = NotificationPromptManager.NotificationPromptTrigger.LEAD_SUBMIT
            )
            val resultBundle = Bundle().apply {
                putBoolean("image_carousel_lead_submitted_key", true)
                putString("image_carousel_lead_vin_key", bundle.getString("vin"))
            }
            // The parent receives the submitted flag and the VIN under this request key.
            parentFragmentManager.setFragmentResult("image_carousel_fragment_request_key", resultBundle)
        }
    }

    /**
     * Needs the view to exist, since requireView throws otherwise; it is only called from
     * onViewCreated.
     */
    private fun onVehicleLoaded(vehicle: Vehicle) {
        val binding = FragmentImageCarouselRefreshBinding.bind(requireView())

        val lightboxAd = vehicle.adInfo
        // No ad observer is created when the vehicle carries no ad info.
        if (lightboxAd != null) {
            val staticAdObserver = StaticAdObserver(
                binding.lightboxAd,
                keepHeight = false,
                performAdLoad = true,
                adLoadRequirements = StaticAdObserver.AdLoadRequirements(
                    adUtils = adUtils,
                    adSlot = AdSlot.PHOTO,
                    adInfo = lightboxAd,
                    sourcePage = "vdp_photo_slideshow",
                )
            )
            // Tied to the view's lifecycle, so the ad is destroyed with the view it belongs to.
            viewLifecycleOwner.lifecycle.addObserver(staticAdObserver)
        }

        val carousel = binding.imageCarouselView

        carousel.setImages(
            vehicle.photoUrls,
            showPageIndicator = false,
        )
        // Only the counter reacts to page changes; it reads the size of the captured vehicle's
        // photo list each time.
        carousel.setOnPageScrolledListener { position ->
            setImageCounterText(binding.imageCounter, position, vehicle)
        }
        // Starts on the page passed to newInstance, falling back to 0 when arguments or the key
        // are absent.
        carousel.setCurrentIndex(arguments?.getInt("position", 0) ?: 0)

        setUpCtaTray(binding, vehicle)
    }

    private fun removeFragment() {
        val fm = parentFragmentManager
        // Tablets host this screen in a different container, so the id must match the layout in
        // use. If nothing is found, no transaction runs.
        val currentFragmentID = if (ViewUtils.isTablet()) {
            R.id.fullscreenImageFragmentContainer
        } else {
            R.id.container
        }
        val fragment = fm.findFragmentById(currentFragmentID)
        if (fragment != null) {
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        }
    }

    private fun setImageCounterText(
        imageCounter: TextView,
        position: Int,
        vehicle: Vehicle
    ) {
        val imageCount = vehicle.photoUrls.size
        // Positions are zero-based, so position 4 with 9 photos shows "5/9".
        val newText = "${position + 1}/$imageCount"
        imageCounter.text = newText
    }

    private fun setUpCtaTray(
        binding: FragmentImageCarouselRefreshBinding,
        vehicle: Vehicle,
    ) {
        // Initial state only; later changes arrive through ctaActionLiveData.
        binding.ctaTray.setupCtaButtons(
            primaryCtaAction = viewModel.getPrimaryCtaAction(vehicle),
            phone = vehicle.phone,
            false
        )
        binding.ctaTray.listener = (object : LeadCtaTray.LeadCtaTrayListener {
            override fun callPhone(askPermission: Boolean) {
                vehicle.phone?.let { handlePhoneIntent(it, askPermission) }
            }

            // Neither event needs handling on this screen.
            override fun clickOff() = Unit

            override fun editContactInfo() = Unit

            override fun getLeadSourcePage(): String = "vdp"

            // Uses the view model's current vehicle, not the one captured when the tray was set
            // up, and does nothing if it is null.
            override fun submitLead() {
                viewModel.vehicle?.let {
                    LeadFormBottomSheet
                        .newInstance(
                            vehicle = it,
                            presentingPage = getLeadSourcePage(),
                        )
                        .show(childFragmentManager, "dialog")
                }
            }
        })
    }

    // Pushes the close button below the system bars, with 24dp of extra spacing.
    private fun setupWindowInsets(view: View) {
        // Root insets are only reliable after layout, so an unlaid or pending view defers the work
        // to its next layout pass.
        if (!view.isLaidOut || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the margin is applied only once, even though later layouts
                    // would fire the listener again.
                    v.removeOnLayoutChangeListener(this)
                    val windowInsets = ViewCompat
                        .getRootWindowInsets(requireActivity().window.decorView)
                    // Insets are null when the view is not attached to a window; the margin is
                    // then left as is.
                    if (windowInsets != null) {
                        val insets = windowInsets.getInsets(
                            WindowInsetsCompat.Type.systemBars()
                        )
                        val binding = FragmentImageCarouselRefreshBinding.bind(view)
                        val closeButton = binding.closeButton
                        (closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = insets.top +
                                ViewUtils.dipsToPixels(24f)
                        }.let {
                            // Reassigning the layout params requests a new layout so the changed
                            // margin takes effect.
                            closeButton.layoutParams = it
                        }
                    }
                }
            })
        } else {
            val windowInsets = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
            if (windowInsets != null) {
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                val binding = FragmentImageCarouselRefreshBinding.bind(view)
                val closeButton = binding.closeButton
                (closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // With a 60px top inset and 24dp converting to 48px, topMargin becomes 108px.
                    topMargin = insets.top + ViewUtils.dipsToPixels(24f)
                }.let {
                    closeButton.layoutParams = it
                }
            }
        }
    }

    companion object {
        /**
         * The position is kept in arguments, which the framework restores with the fragment, and
         * is read back in onVehicleLoaded.
         */
        fun newInstance(position: Int): ImageCarouselRefreshFragment = ImageCarouselRefreshFragment()
            .apply { arguments = Bundle().apply { putInt("position", position) } }
    }
}
