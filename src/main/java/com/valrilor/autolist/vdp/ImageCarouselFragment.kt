/*
 * Shows a vehicle's photos full-screen, together with a photo ad, an "n/total" counter and a
 * contact (CTA) tray. The vehicle comes from the activity-scoped VdpViewModel, and the carousel
 * opens at the index passed to newInstance. Dependencies are injected in onCreate before anything
 * reads viewModel. A lead submitted from the tray's bottom sheet is handed up to the parent as a
 * fragment result. A back press removes this fragment from whichever container holds it.
 */
package com.valrilor.autolist.vdp

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.ads.AdSlot
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.StaticAdObserver
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentImageCarouselBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.onetapcontact.LeadCtaTray
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.ViewUtils
import javax.inject.Inject
import androidx.activity.result.contract.ActivityResultContracts

class ImageCarouselFragment : BaseFragment() {

    /**
     * The delegate is lazy and reads viewModelFactory on first access, so the inject call in
     * onCreate must run before any use. Scoping to the activity shares the same vehicle state with
     * the activity's other fragments.
     */
    private val viewModel: VdpViewModel by activityViewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: VdpViewModel.Factory
    @Inject lateinit var adUtils: AdUtils
    @Inject lateinit var notificationPromptManager: NotificationPromptManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        // The Activity Result API only accepts registration while the fragment is being created,
        // which is why this happens in onCreate.
        callPhonePermissionResultHandler = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            logPermissionRequestResult(granted, Manifest.permission.CALL_PHONE)
            // The call is retried whether or not permission was granted. Passing askPermission =
            // false keeps a denial from prompting again in a loop.
            viewModel.getVehicle()?.phone?.let { handlePhoneIntent(it, askPermission = false) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentImageCarouselBinding.inflate(inflater, container, false)

        // On tablets the close button is hidden, and leaving relies on the system back action
        // alone.
        if (ViewUtils.isTablet()) {
            binding.closeButton.visibility = View.GONE
        } else {
            binding.closeButton.setOnClickListener {
                // Going through the dispatcher sends the click to the callback added in
                // onViewCreated, so tapping close and pressing back remove the fragment the same
                // way.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback goes away with the view. Calling remove()
        // afterwards lets later back presses reach other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            removeFragment()
            remove() // remove callback once fragment is removed
        }

        setupWindowInsets(view)

        // If the vehicle is not loaded yet, this returns null and the carousel, ad and tray are
        // not set up here.
        viewModel.getVehicle()?.let { onVehicleLoaded(it) }

        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) { action ->
            if (isAdded) {
                // The binding is recreated from the current view rather than kept in a field, and
                // the isAdded check avoids requireView throwing after detach.
                val ctaTray = FragmentImageCarouselBinding.bind(requireView()).ctaTray
                ctaTray.setupCtaButtons(action, viewModel.getVehicle()?.phone, false)
            }
        }

        // The listener is on childFragmentManager because submitLead shows the lead sheet through
        // that same manager.
        childFragmentManager.setFragmentResultListener(
            "lead_form_bottom_sheet_result",
            this,
        ) { _, bundle ->
            viewModel.refreshVehicle()

            notificationPromptManager.showNotificationBanner(
                sourcePage = "vdp",
                fragmentManager = parentFragmentManager,
                trigger = NotificationPromptManager.NotificationPromptTrigger.LEAD_SUBMIT,
            )

            // The VIN is copied from the sheet's result and is null if the sheet did not put one.
            val result = Bundle().apply {
                putBoolean("image_carousel_lead_submitted_key", true)
                putString("image_carousel_lead_vin_key", bundle.getString("vin"))
            }

            setFragmentResult("image_carousel_fragment_request_key", result)
        }
    }

    private fun onVehicleLoaded(vehicle: Vehicle) {
        val binding = FragmentImageCarouselBinding.bind(requireView())
        vehicle.adInfo?.let { adInfo ->
            val adRequirements = StaticAdObserver.AdLoadRequirements(
                adUtils = adUtils,
                adSlot = AdSlot.PHOTO,
                adInfo = adInfo,
                sourcePage = "vdp_photo_slideshow",
            )
            val adObserver = StaticAdObserver(
                ad = binding.lightboxAd,
                keepHeight = false,
                performAdLoad = true,
                adLoadRequirements = adRequirements,
            )
            // The ad observer follows the view lifecycle, so it stops with the view and not with
            // the fragment.
            viewLifecycleOwner.lifecycle.addObserver(adObserver)
        }

        val imageCarouselView = binding.imageCarouselView
        imageCarouselView.setImages(vehicle.photoUrls, false)
        // The counter is only written from this callback, so it shows nothing until the carousel
        // reports a position.
        imageCarouselView.setOnPageScrolledListener { position ->
            setImageCounterText(binding.imageCounter, position, vehicle)
        }

        // A missing arguments bundle or key gives index 0.
        imageCarouselView.setCurrentIndex(arguments?.getInt(POSITION_KEY) ?: 0)

        setUpCtaTray(binding, vehicle)
    }

    private fun setImageCounterText(imageCounter: TextView, position: Int, vehicle: Vehicle) {
        val imagesSize = vehicle.photoUrls.size
        // Positions are zero-based, so position 0 of 12 photos displays "1/12".
        imageCounter.text = "${position + 1}/$imagesSize"
    }

    private fun setUpCtaTray(binding: FragmentImageCarouselBinding, vehicle: Vehicle) {
        binding.ctaTray.apply {
            setBackgroundColorByTheme(true)
            // This sets the initial buttons; later changes come through the ctaActionLiveData
            // observer.
            setupCtaButtons(viewModel.getPrimaryCtaAction(vehicle), vehicle.phone, false)
            listener =
                object : LeadCtaTray.LeadCtaTrayListener {
                    override fun callPhone(askPermission: Boolean) {
                        // Uses the vehicle captured when the tray was set up, while submitLead
                        // reads the current one from the view model, which may have been
                        // refreshed.
                        vehicle.phone?.let { handlePhoneIntent(it, askPermission) }
                    }

                    override fun submitLead() {
                        viewModel.getVehicle()?.let { vehicle ->
                            val fragment = LeadFormBottomSheet.newInstance(vehicle, getLeadSourcePage())
                            fragment.show(childFragmentManager, "dialog")
                        }
                    }

                    override fun editContactInfo() {}

                    override fun clickOff() {}

                    override fun getLeadSourcePage() = "vdp"
                }
        }
    }

    private fun removeFragment() {
        val fragmentManager = parentFragmentManager
        // The container id must match the layout used for each form factor; whatever fragment sits
        // in that container is removed, found by id.
        val fragmentContainerId = when (ViewUtils.isTablet()) {
            true -> R.id.fullscreenImageFragmentContainer
            false -> R.id.container
        }

        fragmentManager.findFragmentById(fragmentContainerId)?.let { fragment ->
            fragmentManager.beginTransaction().apply {
                remove(fragment)
                commit()
            }
        }
    }

    override fun handlePhoneIntent(phone: String, askPermission: Boolean) {
        // The phone lead is recorded before delegating, on every path, including the retry after
        // the permission request.
        viewModel.onPhoneLeadSent("VDP_STANDARD")
        super.handlePhoneIntent(phone, askPermission)
    }

    /**
     * Moves the close button below the system bars: top margin = top inset + 24dp. For example, a
     * 72px inset with 24dp equal to 48px gives 120px. If layout is not finished, a one-shot layout
     * listener applies the same margin later.
     */
    private fun setupWindowInsets(fragmentView: View) {
        // Set margins after window is laid out
        if (fragmentView.isLaidOut && !fragmentView.isLayoutRequested) {
            // View is already laid out, so set margins now
            val window = requireActivity().window
            // If the decor view has no insets yet, the margin is left unchanged.
            ViewCompat.getRootWindowInsets(window.decorView)?.let { rootInsets ->
                val windowInsets =
                    rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val binding = FragmentImageCarouselBinding.bind(fragmentView)
                binding.closeButton.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = windowInsets.top + ViewUtils.dipsToPixels(24.0f)
                        // Assigning layoutParams back makes the view request a new layout so the
                        // new margin takes effect.
                        layoutParams = this
                    }
                }
            }
        } else {
            // Wait until layout is complete before setting margins
            fragmentView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Remove listener to avoid continuous callbacks
                        v.removeOnLayoutChangeListener(this)

                        // The listener has already removed itself, so this runs only once even if
                        // the view lays out again.
                        val window = requireActivity().window
                        ViewCompat.getRootWindowInsets(window.decorView)?.let { rootInsets ->
                            val windowInsets =
                                rootInsets.getInsets(
                                    WindowInsetsCompat.Type.systemBars(),
                                )
                            val binding = FragmentImageCarouselBinding.bind(fragmentView)
                            binding.closeButton.apply {
                                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    topMargin =
                                        windowInsets.top + ViewUtils.dipsToPixels(24.0f)
                                    layoutParams = this
                                }
                            }
                        }
                    }
                },
            )
        }
    }

    companion object {

        /**
         * Specifies the index of the image that we want to display.
         */
        private const val POSITION_KEY = "position"

        /**
         * The index is stored in arguments so it survives fragment recreation; it is read in
         * onVehicleLoaded.
         */
        fun newInstance(position: Int): ImageCarouselFragment {
            return ImageCarouselFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION_KEY, position)
                }
            }
        }
    }
}
