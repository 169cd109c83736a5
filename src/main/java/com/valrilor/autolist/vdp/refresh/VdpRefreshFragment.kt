/*
 * Shows one vehicle's detail page as an image gallery under a bottom sheet that holds the vehicle
 * info, child section fragments, a lead form and a sticky call-to-action tray. The view model's
 * load state drives setup: a quick search vehicle may be shown first, then the full vehicle
 * refreshes the same views without re-running the one-time steps. Bottom sheet state changes and
 * scroll changes both feed handleCtaVisibility, which shows or hides the tray depending on whether
 * the primary CTA or the lead form is on screen. Child fragments report taps through fragment
 * results, and this fragment forwards lead submissions, image taps and error dismissals to its
 * parent under VDP_REFRESH_FRAGMENT_REQUEST_KEY. Peek height, half-expanded ratio and inset
 * margins depend on measured view sizes, so each is computed only after layout.
 */
package com.valrilor.autolist.vdp.refresh

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.math.MathUtils.clamp
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.ads.AdSlot
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.AutolistAd
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.SnowplowLogger
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentVdpRefreshBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.leadform.LeadFormSubmissionService
import com.valrilor.autolist.leadform.NewLeadForm
import com.valrilor.autolist.onboarding.PricingDetailsFragment
import com.valrilor.autolist.onetapcontact.LeadCtaTray
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.UserEngagementManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryAdapter
import com.valrilor.autolist.vdp.SellerInfoFragment
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsFragment
import com.valrilor.autolist.vdp.refresh.views.AiFaqComposeView
import com.valrilor.autolist.vdp.refresh.views.KeyFeaturesBottomSheet
import com.valrilor.autolist.vdp.views.KeyFeaturesDialog
import com.valrilor.autolist.vdp.refresh.views.KeyFeaturesFragmentInterface
import com.valrilor.autolist.vdp.views.VdpWebViewDialog
import com.valrilor.autolist.vdp.views.VehicleHistoryFragment
import com.valrilor.autolist.vdp.views.VehicleOverviewBottomSheet
import com.valrilor.autolist.vdp.views.VehicleOverviewDialog
import com.valrilor.autolist.views.FavoriteControl
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dependencies are field-injected in onCreate, so none of these lateinit fields may be read before
 * then.
 */
class VdpRefreshFragment : BaseFragment() {

    lateinit var imageLoader: GlideImageLoader
    lateinit var viewModelFactory: VdpRefreshViewModel.Factory
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    lateinit var leadTrackingBuilder: LeadTrackingBuilder
    lateinit var adUtils: AdUtils
    lateinit var userEngagementManager: UserEngagementManager
    lateinit var snowplowLogger: SnowplowLogger
    lateinit var featureFlagsManager: FeatureFlagsManager
    lateinit var leadFormSubmissionService: LeadFormSubmissionService
    lateinit var notificationPromptManager: NotificationPromptManager

    /**
     * Analytics feature name of the last phone tap ("sticky_cta" from the tray, or the CTA
     * fragment's feature). It is kept here so the later permission result is logged under the same
     * feature.
     */
    private var callFeature: String = ""
    /**
     * Scoped to the activity, so sibling fragments that use the same view model share one instance
     * with this page.
     */
    private val viewModel: VdpRefreshViewModel by activityViewModels { viewModelFactory }

    /**
     * Set the first time the open lead form scrolls into view, so its view event is tracked at
     * most once per fragment instance.
     */
    private var leadFormViewed = false
    /**
     * Becomes true once the sheet first reaches the half-expanded state; until then
     * handleWhenNotVisible never fades the tray in.
     */
    private var bottomSheetLoaded = false
    /**
     * Gives every gallery item except the first a 4dp top gap. The first item and unattached views
     * (position -1) get no gap.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Space the gallery images apart from each other
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = ViewUtils.dipsToPixels(4f)
            }
        }
    }

    /**
     * Whether a SearchVehicleLoaded state came before the current VehicleLoaded; Loading resets
     * it.
     */
    private var searchVehicleHasLoaded: Boolean = false
    /**
     * Held so the same listener instance can be removed in onDestroyView and before a new one is
     * attached.
     */
    private var scrollViewAttachStateListener: View.OnAttachStateChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)

        // Registration happens in onCreate because activity result launchers must be registered
        // before the fragment is started.
        callPhonePermissionResultHandler = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            handlePhonePermissionResult(isGranted)
        }
        // Result sent by the LeadFormBottomSheet child. It reloads the vehicle so the CTA reflects
        // the submission, refreshes the favorite icon, may show a notification prompt, and passes
        // the submitted VIN to the parent.
        childFragmentManager.setFragmentResultListener(
            "lead_form_bottom_sheet_result",
            this,
        ) { _, bundle ->
            if (bundle.getBoolean("lead_submitted")) {
                viewModel.refreshVehicle()
                refreshFavoriteState()
                notificationPromptManager.showNotificationBanner(
                    "vdp",
                    parentFragmentManager,
                    NotificationPromptManager.NotificationPromptTrigger.LEAD_SUBMIT,
                )
                val fragmentResultBundle = bundleOf(
                    "fragment_action_key" to "action_lead_submitted",
                    "submitted_vin" to bundle.getString("vin"),
                )
                parentFragmentManager.setFragmentResult(VDP_REFRESH_FRAGMENT_REQUEST_KEY, fragmentResultBundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_vdp_refresh, container, false).apply {
            // The scroll listener is attached to the freshly inflated view so that scroll-driven
            // tray updates are ready before onViewCreated.
            setScrollViewListener(this)
        }

    override fun onDestroyView() {
        // Runs before super so requireView still returns the view that the listener was added to.
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        binding.bottomSheetScrollView.removeOnAttachStateChangeListener(this.scrollViewAttachStateListener)
        this.scrollViewAttachStateListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent(PageViewEvent("vdp", "page_view"))
        // The bottom sheet callbacks are installed before any load state is observed, so the first
        // state change already updates the overlay and the tray.
        setBottomSheetBehavior(view)
        val binding = FragmentVdpRefreshBinding.bind(view)
        // If the view is already measured, the peek height can use real sizes now. Otherwise a
        // one-shot layout listener removes itself and computes the peek height after the first
        // layout.
        if (view.isLaidOut && !view.isLayoutRequested) {
            updateBottomSheetBehavior(binding)
        } else {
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
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateBottomSheetBehavior(binding)
                }
            })
        }
        // The tray and both ad slots start hidden. The tray appears through sheet or scroll state,
        // and the ads appear only once loadAds runs for a vehicle.
        binding.ctaTray.visibility = View.GONE
        binding.vdpRefreshAd1.hide(false)
        binding.vdpRefreshAd2.hide(false)
        // On tablets the empty placeholder shows until a vehicle loads.
        if (ViewUtils.isTablet()) {
            showEmptyTabletView(binding)
        }

        addVdpSectionsWithLaunchableDialogs()
        setupWindowInsets(view)

        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner) { state ->
            onLoadStateChanged(state)
        }
        // The CTA action can change after the vehicle is set up, for example after a lead refresh.
        // The tray buttons and the lead form state are then re-bound to the new action.
        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) { action ->
            if (isAdded) {
                val binding = FragmentVdpRefreshBinding.bind(requireView())
                binding.ctaTray.setupCtaButtons(action, viewModel.vehicle?.phone, false)
                initializeLeadFormState(action)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The lead tracking builder takes the page source ("vdp") from each build(sourcePage).
        // Registered on every resume with the view lifecycle. When an error dialog is dismissed,
        // the parent is told to leave, and tablets fall back to the empty view.
        childFragmentManager.setFragmentResultListener(
            ERROR_DIALOG_REQUEST_KEY,
            viewLifecycleOwner,
        ) { _, _ ->
            val fragmentResultBundle = bundleOf("fragment_action_key" to "action_dismiss_load_error")
            parentFragmentManager.setFragmentResult(VDP_REFRESH_FRAGMENT_REQUEST_KEY, fragmentResultBundle)
            if (ViewUtils.isTablet()) {
                val binding = FragmentVdpRefreshBinding.bind(requireView())
                showEmptyTabletView(binding)
            }
        }
    }

    /**
     * The height comes from calculateFragmentPeekHeight, so it is only meaningful after the
     * badges, handle, header and tray have been measured.
     */
    internal fun updateBottomSheetBehavior(binding: FragmentVdpRefreshBinding) {
        BottomSheetBehavior.from(binding.bottomSheetRoot).apply {
            peekHeight = calculateFragmentPeekHeight(binding)
        }
    }

    private fun handlePhonePermissionResult(isGranted: Boolean) {
        handlePhonePermission(viewModel.vehicle, isGranted, callFeature)
    }

    /**
     * Logs a listing view only when the view model has both a result set id and a last viewed
     * position and its own check allows it. Pages opened without that search context log nothing.
     */
    private fun logListingView(vehicle: Vehicle) {
        val resultSetId = viewModel.resultSetId
        val lastViewedPosition = viewModel.lastViewedPosition
        if (resultSetId != null &&
            lastViewedPosition != null &&
            viewModel.shouldLogListingView()
        ) {
            snowplowLogger.logVdpListingViewEvent(
                vehicle,
                userManager.zipOrLastSearchedZip,
                resultSetId,
                lastViewedPosition,
                viewModel.listingViewUuid,
            )
        }
    }

    /**
     * Same one-shot layout pattern as in onViewCreated: margins are applied now if the view is
     * laid out, otherwise after the first layout pass.
     */
    private fun setupWindowInsets(view: View) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            applyWindowInsets(view)
        } else {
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
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    applyWindowInsets(view)
                }
            })
        }
    }

    /**
     * If the decor view has no root insets yet (the getter returns null), no margins are changed.
     * The top buttons sit 24dp below the system bar, and the overlay starts right at the system
     * bar's edge.
     */
    private fun applyWindowInsets(view: View) {
        ViewCompat.getRootWindowInsets(requireActivity().window.decorView)?.let { insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val binding = FragmentVdpRefreshBinding.bind(view)
            val buttonsParams = binding.topButtonsContainer.layoutParams as
                ViewGroup.MarginLayoutParams
            buttonsParams.topMargin = systemBarInsets.top +
                ViewUtils.dipsToPixels(VDP_REFRESH_BUTTONS_TOP_MARGIN_DP)
            binding.topButtonsContainer.layoutParams = buttonsParams

            val overlayParams = binding.overlay.layoutParams as ViewGroup.MarginLayoutParams
            overlayParams.topMargin = systemBarInsets.top
            binding.overlay.layoutParams = overlayParams
        }
    }

    /**
     * Both error states show a single-button dialog whose request key matches
     * ERROR_DIALOG_REQUEST_KEY, so dismissing it reaches the listener registered in onResume and
     * asks the parent to leave.
     */
    internal fun onLoadStateChanged(state: VdpRefreshViewModel.VehicleFetchState) {
        when (state) {
            is VdpRefreshViewModel.VehicleFetchState.Loading -> {
                    searchVehicleHasLoaded = false
            }

            is VdpRefreshViewModel.VehicleFetchState.SearchVehicleLoaded -> {
                // The flag is set before setup, so that the later VehicleLoaded for the same load
                // knows the one-time steps already ran.
                searchVehicleHasLoaded = true
                onSearchVehicleLoaded(state.searchVehicle)
            }

            is VdpRefreshViewModel.VehicleFetchState.VehicleLoaded -> {
                val vehicle = state.vehicle
                // When a search vehicle was shown first, this passes true so that setup skips the
                // AI FAQ, the lead form and the delayed half-expand.
                onVehicleLoaded(vehicle, searchVehicleHasLoaded)
                logListingView(vehicle)
            }

            is VdpRefreshViewModel.VehicleFetchState.VehicleNotFound -> {
                AutolistAlertDialog.Builder()
                    .setTitle(R.string.vdp_inactive_listing)
                    .setPositiveButtonText(R.string.vdp_inactive_leave)
                    .hideNegativeButton()
                    .setRequestKey(VDP_REFRESH_ERROR_DIALOG_KEY)
                    .build()
                    .show(childFragmentManager, "dialog")
            }

            is VdpRefreshViewModel.VehicleFetchState.FetchError -> {
                AutolistAlertDialog.Builder()
                    .setTitle(R.string.error_auth_inconsistent_dialog_title)
                    .setBody(R.string.connection_error_message_subtitle)
                    .setPositiveButtonText(R.string.vdp_inactive_leave)
                    .hideNegativeButton()
                    .setRequestKey(VDP_REFRESH_ERROR_DIALOG_KEY)
                    .build()
                    .show(childFragmentManager, "dialog")
            }
        }
    }

    /**
     * A search vehicle always gets the full first-time setup. Gallery, ads and the viewed-VIN
     * record wait for the full vehicle.
     */
    private fun onSearchVehicleLoaded(vehicle: Vehicle) {
        setUpVdpForVehicle(vehicle, isRefreshAfterSearchVehicle = false)
    }

    private fun onVehicleLoaded(vehicle: Vehicle, isRefreshAfterSearchVehicle: Boolean) {
        // The VIN is recorded as viewed only for the full vehicle, never for the search preview.
        storage.putViewedVin(vehicle.vin)
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        if (ViewUtils.isTablet()) {
            binding.vdpEmptyLayout.visibility = View.GONE
            binding.bottomSheetRoot.visibility = View.VISIBLE
            binding.favoriteButton.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            // Posted so the scroll reset runs after the newly visible sheet is laid out, putting a
            // tablet user back at the top for the next vehicle.
            binding.bottomSheetScrollView.post {
                binding.bottomSheetScrollView.scrollTo(0, 0)
            }

            // On tablets, an already attached key features dialog is found by the class-name tag
            // given in addVdpSectionsWithLaunchableDialogs and re-bound to show the new vehicle.
            val dialogFragment =
                childFragmentManager.findFragmentByTag(KeyFeaturesDialog::class.simpleName)
            if (dialogFragment is KeyFeaturesFragmentInterface) {
                val dialogView = dialogFragment.requireView()
                dialogFragment.bindViews(dialogView, requireContext())
            }
        }

        binding.imageCounter.text = vehicle.photoUrls.size.toString()
        setUpVdpForVehicle(vehicle, isRefreshAfterSearchVehicle)
        initializeImageGallery(vehicle, binding)
        loadAds(vehicle)
    }

    private fun showEmptyTabletView(binding: FragmentVdpRefreshBinding) {
        binding.bottomSheetRoot.visibility = View.GONE
        binding.vdpEmptyLayout.visibility = View.VISIBLE
        binding.backButton.visibility = View.INVISIBLE
        binding.shareButton.visibility = View.INVISIBLE
        binding.favoriteButton.visibility = View.INVISIBLE
    }

    /**
     * Fraction of the scroll view taken up by the overlay, handle, header, a 200dp spacer that
     * keeps the gallery visible, and 36dp of padding. For example, with an overhead of 812px and a
     * scroll view 2000px tall, the ratio is 0.406.
     */
    internal fun calculateHalfExpandedRatio(binding: FragmentVdpRefreshBinding): Float {
        // Ideal spacer height to show gallery
        val idealSpacerHeight = ViewUtils.dipsToPixels(200f)

        // overhead offsets for bottom sheet
        val overheadHeight = binding.overlay.height +
            binding.dragHandle.height +
            binding.infoHeader.height +
            idealSpacerHeight +
            ViewUtils.dipsToPixels(36f)

        // A zero-height scroll view gives Infinity or NaN here. Neither lies in the range checked
        // below, so the method returns the default.
        val calculatedRatio = overheadHeight.toFloat() / binding.bottomSheetScrollView.height

        // Fall back to the default when the ratio is out of range
        val minRatio = 0.1f
        val maxRatio = 1.0f
        val defaultRatio = 0.7f
        // The range is 0.1 inclusive to 1.0 exclusive, which keeps the value inside the open 0..1
        // range that BottomSheetBehavior accepts for the half-expanded ratio. For example, 1.3 or
        // 0.05 both fall back to 0.7.
        return if (calculatedRatio in minRatio..<maxRatio) calculatedRatio else defaultRatio
    }

    private fun updateUIExpandCollapse(newState: Int, binding: FragmentVdpRefreshBinding) {
        when (newState) {
            // Collapsed: the gallery is fully visible, so the overlay is removed and the tray
            // fades in at the bottom.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.badgesContainer.alpha = 1.0f

                binding.overlay.alpha = 0.0f
                binding.overlay.visibility = View.GONE
                animationUtils.fadeViewIn(binding.ctaTray)
                binding.hotCarBannerView.visibility = View.GONE

                // Keep the last gallery image clear of the collapsed sheet
                binding.ctaTray.doOnLayout {
                    val galleryBottomPadding = binding.dragHandle.height +
                        binding.infoHeader.height +
                        binding.ctaTray.height +
                        ViewUtils.dipsToPixels(4f)
                    binding.galleryRecyclerView.updatePadding(bottom = galleryBottomPadding)
                    updateBottomSheetBehavior(binding)
                }
            }

            // Expanded: badges are hidden behind the opaque overlay, and the tray follows the
            // current visibility of the primary CTA and the lead form.
            BottomSheetBehavior.STATE_EXPANDED -> {
                binding.badgesContainer.alpha = 0.0f
                binding.overlay.alpha = 1.0f
                binding.overlay.visibility = View.VISIBLE
                handleCtaVisibility(requireView(), binding)
                binding.hotCarBannerView.visibility = View.GONE
            }
            // Half-expanded is the first resting state set after setup. Reaching it enables tray
            // fade-ins, and the tray stays hidden while the sheet is in this state.
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                bottomSheetLoaded = true
                binding.badgesContainer.alpha = 1.0f
                binding.ctaTray.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing while the sheet is half-expanded, leaving the tray as updateUIExpandCollapse
     * set it. Otherwise the tray hides whenever the primary CTA or the open lead form is on
     * screen, and it shows when neither is.
     */
    internal fun handleCtaVisibility(
        view: View,
        binding: FragmentVdpRefreshBinding,
    ) {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetRoot)
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
            val primaryCtaInView = isPrimaryCtaInView()
            val leadFormInView = isOpenLeadFormInView(view, binding)
            if (primaryCtaInView || leadFormInView) {
                handleWhenVisible(binding, leadFormInView)
            } else {
                handleWhenNotVisible(binding)
            }
        }
    }

    private fun isPrimaryCtaInView(): Boolean {
        // The primary CTA lives inside the price snapshot child fragment. If that fragment or its
        // button is absent, the CTA counts as not in view.
        val fragment = childFragmentManager.findFragmentById(R.id.vehiclePriceSnapshotFragment)
        val snapshotFragment = fragment as? SnapshotFragment
        val primaryCta = snapshotFragment?.view?.findViewById<View>(R.id.primaryCtaButton)

        if (primaryCta != null) {
            val ctaRect = Rect()
            primaryCta.getGlobalVisibleRect(ctaRect)
            val binding = FragmentVdpRefreshBinding.bind(requireView())
            val scrollViewBottom = binding.bottomSheetScrollView.height

            // Compares the button's window-coordinate rect with the scroll view's height. For
            // example, a button at top 500 and bottom 620 with a scroll view 1800px tall counts as
            // in view.
            return ctaRect.bottom > 0 && ctaRect.top < scrollViewBottom
        }

        return false
    }

    /**
     * Returns whether the open lead form lies within the scroll bounds, not counting
     * the part that the cta tray would cover.
     */
    private fun isOpenLeadFormInView(
        scrollLayout: View,
        binding: FragmentVdpRefreshBinding,
    ): Boolean {
        val scrollBounds = Rect()
        // The drawing rect includes the current scroll offset, so its top and bottom are the
        // visible range in the layout's own content coordinates.
        scrollLayout.getDrawingRect(scrollBounds)
        val ctaTrayHeight = binding.ctaTray.height
        val leadFormTop = binding.newLeadForm.top
        val leadFormBottom = binding.newLeadForm.bottom

        // The form must extend past the tray's height before it counts as visible. For example,
        // with bounds bottom 3000, form top 2900 and tray height 150, the check 3000 > 3050 fails,
        // so the form is not yet in view.
        return (scrollBounds.bottom > leadFormTop + ctaTrayHeight) && (scrollBounds.top < leadFormBottom)
    }

    private fun handleWhenVisible(
        binding: FragmentVdpRefreshBinding,
        leadFormInView: Boolean,
    ) {
        // The tray is faded out only when visible, so repeated scroll callbacks do not restart the
        // animation.
        if (binding.ctaTray.visibility == View.VISIBLE) {
            animationUtils.fadeViewOut(binding.ctaTray)
        }
        // The view event needs a loaded vehicle, but the once-only flag is set even when the
        // vehicle is null.
        if (leadFormInView && !leadFormViewed) {
            viewModel.vehicle?.let {
                analytics.trackEvent(
                    PageViewEvent(
                        "vdp_open_new_lead_form",
                        "feature_view",
                        mapOf(
                            "category" to "lead-form",
                            "action" to "display",
                            "label" to "page_view",
                            "value" to emptyMap<String, Any>(),
                            "owner" to "autolist-mobile",
                        ),
                        "lead_form",
                    ),
                )
            }
            leadFormViewed = true
        }
    }

    /**
     * An already visible tray is left alone. A hidden tray fades in only after the sheet has first
     * reached half-expanded.
     */
    private fun handleWhenNotVisible(binding: FragmentVdpRefreshBinding) {
        if (binding.ctaTray.visibility == View.VISIBLE) {
            return
        }
        if (bottomSheetLoaded) {
            animationUtils.fadeViewIn(binding.ctaTray)
        }
    }

    /**
     * Runs for both the search vehicle and the full vehicle. Header, badges, tray,
     * share/favorite/back handlers and the section child fragments are rebuilt each time, while
     * the AI FAQ, lead form and half-expand happen only on the first pass.
     */
    private fun setUpVdpForVehicle(vehicle: Vehicle, isRefreshAfterSearchVehicle: Boolean = false) {
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        binding.infoHeader.displayVehicleInfo(vehicle)
        setUpBadgesAndHCBanner(vehicle, binding)
        setUpCtaTray(vehicle, binding)
        setupFavoriteShareListener(vehicle, binding)
        // A fragment manager keeps one listener per request key, so this replaces the listener
        // from the previous pass, and taps act on the latest vehicle.
        childFragmentManager.setFragmentResultListener(CTA_FRAGMENT_REQUEST_KEY, viewLifecycleOwner, createVdpCtaFragmentListener(vehicle))
        if (!isRefreshAfterSearchVehicle) {
            if (featureFlagsManager.showAiFaq) {
                initializeAiFaq()
            }
        }
        initializeSimilarListings()
        initializeSellerInfo()
        initializeVehicleHistory()
        if (!isRefreshAfterSearchVehicle) {
            setupNewLeadForm(vehicle)
            // Delayed 300ms so the sheet moves to half-expanded after the new content has had time
            // to lay out and the ratio has been computed.
            binding.bottomSheetRoot.postDelayed({
                BottomSheetBehavior.from(binding.bottomSheetRoot).apply {
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }, 300)
        }
    }

    /**
     * Dispatches on the "cta_action" string sent by CTA child fragments; a missing or unknown
     * action does nothing.
     */
    private fun createVdpCtaFragmentListener(vehicle: Vehicle): FragmentResultListener {
        return FragmentResultListener { requestKey, result ->
            when (requestKey) {
                CTA_FRAGMENT_REQUEST_KEY -> {
                    result.getString("cta_action")?.also { actionType ->
                        when (actionType) {
                            CTA_ACTION_TYPE_CTA_TAP -> launchLeadForm(vehicle)
                            CTA_ACTION_TYPE_PRICING_DETAILS -> {
                                PricingDetailsFragment.newInstance(vehicle)
                                    .show(childFragmentManager, FRAGMENT_PRICING_DETAILS)
                            }
                            CTA_ACTION_TYPE_PHONE -> {
                                // Stored so that a later permission result is logged under the
                                // same feature; a missing value becomes an empty string.
                                callFeature = result.getString(CTA_FEATURE_KEY, "")
                                viewModel.vehicle?.phone?.let { handlePhoneIntent(it, true) }
                            }
                            CTA_ACTION_TYPE_CLICK_OFF -> {
                                val feature = result.getString(CTA_FEATURE_KEY)
                                // The dealer site dialog opens only when the vehicle has a
                                // click-off URL.
                                vehicle.clickOffUrl?.let {
                                    VdpWebViewDialog
                                        .newInstance(it, feature ?: "")
                                        .show(childFragmentManager, FRAGMENT_DEALER_SITE)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initializeImageGallery(vehicle: Vehicle, binding: FragmentVdpRefreshBinding) {
        binding.galleryRecyclerView.apply {
            adapter = ImageGalleryAdapter(
                { displayImageFragment(it) },
                vehicle.photoUrls,
                imageLoader,
                vehicle.adInfo,
                requireContext(),
                R.drawable.refresh_vehicle_placeholder_image,
            )
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Removing before adding keeps one copy of the decoration when the gallery is set up
            // again for a refreshed vehicle, so the 4dp gaps do not stack.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Image taps are not handled here; the tapped index goes to the parent under the shared
     * request key.
     */
    private fun displayImageFragment(index: Int) {
        val arguments = bundleOf(
            "fragment_action_key" to "action_image_click",
            "image_click_index" to index,
        )
        parentFragmentManager.setFragmentResult(VDP_REFRESH_FRAGMENT_REQUEST_KEY, arguments)
    }

    private fun initializeAiFaq() {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AiFaqComposeView(
                    "vdp",
                    viewModel,
                    analytics
                )
            }
        }

        val binding = FragmentVdpRefreshBinding.bind(requireView())
        // Clearing the container first keeps a single FAQ view if this runs again.
        binding.aiFaqContainer.removeAllViews()
        binding.aiFaqContainer.addView(composeView)
    }

    private fun initializeSimilarListings() {
        val similarListings = SimilarListingsFragment().apply { setSourcePage("vdp") }
        // replace swaps out any previous instance in the container, so each setup pass leaves one
        // fragment per section.
        childFragmentManager.commit {
            replace(R.id.similarListingsContainer, similarListings)
        }
    }

    private fun initializeSellerInfo() {
        val sellerInfoFragment = SellerInfoFragment()
        childFragmentManager.commit {
            replace(R.id.sellerInfoContainer, sellerInfoFragment)
        }
    }

    private fun initializeVehicleHistory() {
        val vehicleHistoryFragment = VehicleHistoryFragment()
        childFragmentManager.commit {
            replace(R.id.vehicleHistoryFragment, vehicleHistoryFragment)
        }
    }

    private fun setupNewLeadForm(vehicle: Vehicle) {
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        val newLeadForm = binding.newLeadForm

        // An already submitted lead only sets the form's submitted state. No form data or submit
        // listener is attached in that case.
        val action = viewModel.getPrimaryCtaAction(vehicle)
        if (action == CtaAction.SUBMITTED) {
            newLeadForm.initializeState(true)
        } else {
            newLeadForm.displayLeadForm(vehicle, "vdp", "vdp", storage.getLeadContactData())
            newLeadForm.initializeState(false)

            newLeadForm.setFormListener(object : NewLeadForm.FormListener {
                override fun onEditClicked() { }
                override fun onCloseClicked() { }
                // Inline submissions follow the same path as the bottom sheet result in onCreate:
                // notify the parent with the VIN, reload the vehicle and refresh the favorite
                // icon.
                override fun onSubmitForm(data: NewLeadForm.LeadFormData, vehicle: Vehicle) {
                    val lead = leadFormSubmissionService.submitLeadForm(data, vehicle, "vdp", "vdp")
                    val bundle = bundleOf(
                        "fragment_action_key" to "action_lead_submitted",
                        "submitted_vin" to lead.vin,
                    )
                    parentFragmentManager.setFragmentResult(VDP_REFRESH_FRAGMENT_REQUEST_KEY, bundle)
                    viewModel.refreshVehicle()
                    refreshFavoriteState()
                }
            })
        }
    }

    private fun setBottomSheetBehavior(view: View) {
        val binding = FragmentVdpRefreshBinding.bind(view)
        binding.topButtonsContainer.visibility = View.VISIBLE

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetRoot)
        // The sheet is not draggable, so its state changes only when set in code.
        bottomSheetBehavior.isDraggable = false

        // The half-expanded ratio needs the scroll view's measured height, so it is computed once
        // on the first global layout and the listener then removes itself.
        binding.bottomSheetScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.bottomSheetScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    bottomSheetBehavior.halfExpandedRatio = calculateHalfExpandedRatio(binding)
                }
            },
        )

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The offset is clamped to 0..1 and scaled by 1.2, so the overlay is fully
                    // opaque and the badges fully hidden from an offset of about 0.83 upward. For
                    // example, at 0.5 the overlay alpha is 0.6 and the badges' alpha is 0.4.
                    binding.badgesContainer.alpha =
                        1 - clamp(clamp(slideOffset, 0f, 1f) * 1.2f, 0f, 1f)
                    binding.overlay.alpha = clamp(clamp(slideOffset, 0f, 1f) * 1.2f, 0f, 1f)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    updateUIExpandCollapse(newState, binding)
                }
            },
        )
    }

    /**
     * Skipped when the fragment is no longer added, since a late load state would have no view to
     * bind. Without ad info both slots stay hidden.
     */
    private fun loadAds(vehicle: Vehicle) {
        if (!isAdded) return
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        vehicle.adInfo?.let {
            loadAutolistAd(binding.vdpRefreshAd1, AdSlot.MBOX1, it)
            loadAutolistAd(binding.vdpRefreshAd2, AdSlot.MBOX2, it)
        } ?: run {
            binding.vdpRefreshAd1.hide(false)
            binding.vdpRefreshAd2.hide(false)
        }
    }

    private fun loadAutolistAd(autolistAd: AutolistAd, adSlot: AdSlot, adInfo: AdInfo) {
        // Whenever adUtils invokes the trailing callback, that slot is hidden.
        adUtils.loadAd(autolistAd, adSlot, adInfo, "vdp") {
            autolistAd.hide(false)
        }
    }

    /**
     * Tablets get dialog versions of the overview and key features sections, while phones get
     * bottom sheet versions. Each is tagged with its simple class name so it can be found by tag
     * later.
     */
    private fun addVdpSectionsWithLaunchableDialogs() {
        val overviewFragmentToLoad = if (ViewUtils.isTablet()) {
            VehicleOverviewDialog()
        } else {
            VehicleOverviewBottomSheet()
        }
        val keyFeaturesFragmentToLoad = if (ViewUtils.isTablet()) {
            KeyFeaturesDialog()
        } else {
            KeyFeaturesBottomSheet()
        }
        childFragmentManager.commit {
            add(
                R.id.vehicleOverviewFragment,
                overviewFragmentToLoad,
                overviewFragmentToLoad::class.simpleName,
            )
            add(
                R.id.keyFeaturesFragment,
                keyFeaturesFragmentToLoad,
                keyFeaturesFragmentToLoad::class.simpleName,
            )
        }
    }

    /**
     * The tray's phone tap tags the call as "sticky_cta". Its submit action opens the lead form
     * sheet for the view model's current vehicle rather than the one captured here.
     */
    private fun setUpCtaTray(vehicle: Vehicle, binding: FragmentVdpRefreshBinding) {
        binding.ctaTray.apply {
            setupCtaButtons(viewModel.getPrimaryCtaAction(vehicle), vehicle.phone, false)
            listener = (object : LeadCtaTray.LeadCtaTrayListener {
                override fun callPhone(askPermission: Boolean) {
                    callFeature = "sticky_cta"
                    vehicle.phone?.let {
                        handlePhoneIntent(it, askPermission)
                    }
                }
                override fun editContactInfo() {}
                override fun clickOff() {}
                override fun submitLead() {
                    viewModel.vehicle?.let {
                        launchLeadForm(it)
                    }
                }
                override fun getLeadSourcePage() = "vdp"
            })
        }
    }

    private fun setUpBadgesAndHCBanner(vehicle: Vehicle, binding: FragmentVdpRefreshBinding) {
        binding.badgesView.setState(vehicle, false, false)
        binding.hotCarBannerView.visibility =
            if (vehicle.isHot) View.VISIBLE else View.GONE
    }

    private fun setupFavoriteShareListener(vehicle: Vehicle, binding: FragmentVdpRefreshBinding) {
        // Shared text is built from the year/make/model/trim string and a VIN-based share text.
        binding.shareButton.setOnClickListener {
            sendTopBarEvent(vehicle, "share_tap")
            val intent = userEngagementManager.getTextShareIntent(
                vehicleDisplayUtils.yearMakeModelTrimString(vehicle),
                vehicleDisplayUtils.getShareTextString(vehicle.vin),
            )
            startActivity(intent)
        }

        // Favorite changes are logged and then forwarded to the host activity when it implements
        // the listener; otherwise only the event is sent.
        val favoriteListener = object : FavoriteControl.OnFavoriteListener {
            override fun onFavorite(vehicle: Vehicle) {
                sendTopBarEvent(vehicle, "favorite_tap")
                val favoriteListener = activity as? FavoriteControl.OnFavoriteListener
                favoriteListener?.onFavorite(vehicle)
                notificationPromptManager.showNotificationBanner(
                    "vdp",
                    parentFragmentManager,
                    NotificationPromptManager.NotificationPromptTrigger.ON_FAVORITE,
                )
            }

            override fun onUnFavorite(vehicle: Vehicle) {
                sendTopBarEvent(vehicle, "remove_favorite_tap")
                val favoriteListener = activity as? FavoriteControl.OnFavoriteListener
                favoriteListener?.onUnFavorite(vehicle)
            }
        }

        binding.favoriteButton.setFavoriteData(vehicle, "vdp")
        binding.favoriteButton.onFavoriteListener = favoriteListener

        // The back button goes through the dispatcher, so it reaches the callback below just like
        // a system back press.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Tied to the view lifecycle, so it is removed with the view. It logs "back_tap" and
        // finishes the host only when that host is a VdpRefreshActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            sendTopBarEvent(vehicle, "back_tap")
            if (activity is VdpRefreshActivity) {
                (activity as? VdpRefreshActivity)?.finish()
            }
        }
    }

    private fun setScrollViewListener(view: View) {
        val binding = FragmentVdpRefreshBinding.bind(view)
        // Ensure we don't keep attaching listeners if onCreateView is called multiple times
        this.scrollViewAttachStateListener?.let {
            binding.bottomSheetScrollView.removeOnAttachStateChangeListener(it)
        }
        val attachListener = createScrollViewAttachStateListener(binding)
        this.scrollViewAttachStateListener = attachListener
        binding.bottomSheetScrollView.addOnAttachStateChangeListener(attachListener)
    }

    /**
     * The scroll listener is added on attach and removed on detach. The captured variable keeps
     * the exact instance so removal matches what was added.
     */
    private fun createScrollViewAttachStateListener(
        binding: FragmentVdpRefreshBinding,
    ): View.OnAttachStateChangeListener {
        var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
        binding.ctaTray.visibility = View.GONE
        // Tracks scrolling only while the scroll view is attached to the window
        return object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Fires for scroll changes anywhere in the window's view tree while attached, each
                // time recomputing tray visibility against the sheet's scroll view.
                val listener = ViewTreeObserver.OnScrollChangedListener {
                    handleCtaVisibility(binding.bottomSheetScrollView, binding)
                }
                scrollChangedListener = listener
                v.viewTreeObserver.addOnScrollChangedListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                scrollChangedListener?.let { v.viewTreeObserver.removeOnScrollChangedListener(it) }
                scrollChangedListener = null
            }
        }
    }

    /**
     * Keeps the lead form's submitted state in step with the latest CTA action from the view
     * model.
     */
    private fun initializeLeadFormState(action: CtaAction) {
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        val isSubmitted = action == CtaAction.SUBMITTED
        binding.newLeadForm.initializeState(isSubmitted)
    }

    /**
     * A null vehicle still sends the event, with null VIN and tracking params.
     */
    private fun sendTopBarEvent(vehicle: Vehicle?, engagementType: String) {
        val analyticsParams = mapOf(
            "vin" to vehicle?.vin,
            "tracking_params" to vehicle?.trackingParams,
        )
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                "vdp_gallery_view",
                engagementType,
                analyticsParams,
            ),
        )
    }

    /**
     * Sum of badges (plus an 8dp bottom margin), drag handle, info header and tray. An unmeasured
     * tray (height 0) is replaced by a 72dp estimate. For example, 60 + 24 + 30 + 150 + 216 =
     * 480px if the estimate converts to 216px.
     */
    private fun calculateFragmentPeekHeight(binding: FragmentVdpRefreshBinding): Int {
        // Calculate heights of all components
        val badgesViewHeight = binding.badgesContainer.height +
            ViewUtils.dipsToPixels(VDP_REFRESH_BADGES_BOTTOM_MARGIN_DP)
        val dragHandleHeight = binding.dragHandle.height
        val infoHeaderHeight = binding.infoHeader.height
        val ctaTrayHeight =
            binding.ctaTray.height.takeIf { it != 0 } ?: ViewUtils.dipsToPixels(VDP_REFRESH_ESTIMATED_CTA_HEIGHT_DP)

        return badgesViewHeight +
            dragHandleHeight +
            infoHeaderHeight +
            ctaTrayHeight
    }

    /**
     * Vehicles that do not accept leads open nothing.
     */
    private fun launchLeadForm(vehicle: Vehicle) {
        if (vehicle.acceptsLeads) {
            LeadFormBottomSheet.newInstance(vehicle, "vdp")
                .show(childFragmentManager, "dialog")
        }
    }

    /**
     * Logs "call_tap_continue" or "call_tap_cancel" under the stored feature, records the
     * permission result, then calls handlePhoneIntent with askPermission false so no new
     * permission request is started from here.
     */
    private fun handlePhonePermission(vehicle: Vehicle?, isGranted: Boolean, feature: String) {
        val action = if (isGranted) "call_tap_continue" else "call_tap_cancel"
        val analyticsParams = mapOf(
            "vin" to vehicle?.vin,
            "tracking_params" to vehicle?.trackingParams,
        )
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                feature,
                action,
                analyticsParams,
            ),
        )
        logPermissionRequestResult(isGranted, Manifest.permission.CALL_PHONE)
        vehicle?.phone?.let { phone ->
            handlePhoneIntent(phone, false)
        }
    }

    /**
     * Refreshes the favorite state by delegating to the FavoriteControl view.
     */
    fun refreshFavoriteState() {
        val binding = FragmentVdpRefreshBinding.bind(requireView())
        binding.favoriteButton.refreshFavoriteState()
    }

    /**
     * Every phone intent from this page is first reported to the view model as a "VDP_STANDARD"
     * phone lead, then handled by the base fragment.
     */
    override fun handlePhoneIntent(phone: String, askPermission: Boolean) {
        viewModel.onPhoneLeadSent("VDP_STANDARD")
        super.handlePhoneIntent(phone, askPermission)
    }
    companion object {
        /**
         * Public because the parent listens on this key. Each result sets "fragment_action_key" to
         * say which action happened.
         */
        const val VDP_REFRESH_FRAGMENT_REQUEST_KEY = "vdp_refresh_fragment_request_key"
        private const val VDP_REFRESH_BUTTONS_TOP_MARGIN_DP = 24f
        private const val FRAGMENT_DEALER_SITE = "dealer_site"
        private const val FRAGMENT_PRICING_DETAILS = "pricing_details"
        private const val ERROR_DIALOG_REQUEST_KEY = "error_dialog_request_key"
        /**
         * Holds the same string as ERROR_DIALOG_REQUEST_KEY, so the error dialogs shown with this
         * key are heard by the listener registered on that key.
         */
        private const val VDP_REFRESH_ERROR_DIALOG_KEY = "error_dialog_request_key"
        private const val CTA_FRAGMENT_REQUEST_KEY = "fragment_request_key"
        private const val CTA_ACTION_TYPE_CTA_TAP = "cta_tap"
        private const val CTA_ACTION_TYPE_PHONE = "call_phone"
        private const val CTA_ACTION_TYPE_PRICING_DETAILS = "pricing_details"
        private const val CTA_ACTION_TYPE_CLICK_OFF = "click_off"
        private const val CTA_FEATURE_KEY = "feature"
        private const val VDP_REFRESH_BADGES_BOTTOM_MARGIN_DP = 8f
        private const val VDP_REFRESH_ESTIMATED_CTA_HEIGHT_DP = 72f
    }
}
