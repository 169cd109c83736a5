/*
 * Shows the detail page for one vehicle: a vertical photo gallery behind a non-draggable bottom
 * sheet that holds the header, badges, a sticky CTA tray, embedded child sections, an inline lead
 * form and two ad slots. The activity-scoped VdpViewModel drives the page through
 * vehicleLoadStateLiveData into onLoadStateChanged. A partial search vehicle is shown first, and
 * the full vehicle that follows is applied as a refresh that skips one-time setup. The sheet's
 * half-expanded ratio and peek height are measured only after layout, through one-shot listeners.
 * Child sections report actions through fragment results, and the page forwards lead submissions,
 * image taps and error dismissals to its parent under VDP_FRAGMENT_REQUEST_KEY.
 */
package com.valrilor.autolist.vdp

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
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
import com.valrilor.autolist.databinding.FragmentVdpBinding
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
import com.valrilor.autolist.vdp.VdpViewModel.VehicleFetchState
import com.valrilor.autolist.vdp.imagegallery.ImageGalleryAdapter
import com.valrilor.autolist.vdp.similarlistings.SimilarListingsFragment
import com.valrilor.autolist.vdp.views.AiFaqComposeView
import com.valrilor.autolist.vdp.views.KeyFeaturesBottomSheet
import com.valrilor.autolist.vdp.views.KeyFeaturesDialog
import com.valrilor.autolist.vdp.views.KeyFeaturesFragmentInterface
import com.valrilor.autolist.vdp.views.VdpWebViewDialog
import com.valrilor.autolist.vdp.views.VehicleHistoryFragment
import com.valrilor.autolist.vdp.views.VehicleOverviewBottomSheet
import com.valrilor.autolist.vdp.views.VehicleOverviewDialog
import com.valrilor.autolist.views.FavoriteControl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class VdpFragment : BaseFragment() {
    @Inject lateinit var featureFlagsManager: FeatureFlagsManager
    @Inject lateinit var imageLoader: GlideImageLoader
    @Inject lateinit var leadTrackingBuilder: LeadTrackingBuilder
    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject lateinit var adUtils: AdUtils
    @Inject lateinit var notificationPromptManager: NotificationPromptManager
    @Inject lateinit var userEngagementManager: UserEngagementManager
    @Inject lateinit var leadFormSubmissionService: LeadFormSubmissionService
    @Inject lateinit var snowplowLogger: SnowplowLogger
    @Inject lateinit var viewModelFactory: VdpViewModel.Factory
    /**
     * Scoped to the activity, so the fragment and other fragments of the same activity share one
     * VdpViewModel built by the injected factory.
     */
    private val viewModel: VdpViewModel by activityViewModels { viewModelFactory }
    /**
     * A single shared instance: initializeImageGallery removes it before adding it, so reloading
     * the gallery leaves exactly one 2dp bottom gap between images instead of stacking
     * decorations.
     */
    private val itemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = ViewUtils.dipsToPixels(2f)
            }
        }
    /**
     * Becomes true the first time the sheet reaches STATE_HALF_EXPANDED; until then
     * handleCtaVisibility never fades the sticky CTA tray in.
     */
    private var bottomSheetLoaded = false
    /**
     * Makes sure the lead-form page view event in handleCtaVisibility is tracked at most once per
     * fragment instance.
     */
    private var leadFormViewed = false
    /**
     * Kept so onDestroyView and setScrollViewListener can detach the same listener they attached.
     */
    private var scrollViewAttachStateListener: View.OnAttachStateChangeListener? = null
    /**
     * Analytics feature label of the latest call tap ("sticky_cta" or the "feature" value from a
     * child's result), stored because the permission callback runs later and only then logs it.
     */
    private var callFeature: String = ""

    // Set once the partial search vehicle is shown, so the following full load is handled as a refresh.
    private var searchVehicleHasLoaded = false

    /**
     * Registers the permission launcher and the lead-form result listener here, before the view
     * exists, because activity-result launchers must be registered before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)

        callPhonePermissionResultHandler =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                val vehicle = viewModel.getVehicle()
                handlePhonePermission(vehicle, isGranted, callFeature)
            }

        // Tied to the fragment's own lifecycle rather than the view's, so a lead form bottom sheet
        // result is still received after the view is recreated.
        childFragmentManager.setFragmentResultListener(
            LEAD_FORM_RESULT_KEY,
            this,
        ) { _, bundle ->
            if (bundle.getBoolean(LEAD_STATUS)) {
                viewModel.refreshVehicle()
                refreshFavoriteState()
                notificationPromptManager.showNotificationBanner(
                    PAGE_NAME,
                    parentFragmentManager,
                    NotificationPromptManager.NotificationPromptTrigger.LEAD_SUBMIT,
                )
                // Forwards the submission to the parent, copying the sheet's "vin" entry into
                // "submitted_vin", the same key the inline form uses in setupNewLeadForm.
                val result =
                    Bundle().apply {
                        putString(
                            FRAGMENT_ACTION,
                            ACTION_LEAD_SUBMITTED,
                        )
                        putString("submitted_vin", bundle.getString("vin"))
                    }
                setFragmentResult(
                    VDP_FRAGMENT_REQUEST_KEY,
                    result,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_vdp, container, false)
        // Attached before the view is added to a window, so the scroll view's attach callback is
        // guaranteed to fire and install the scroll listener.
        setScrollViewListener(view)
        return view
    }

    override fun onDestroyView() {
        // The binding is re-created from the root view; the listener removed is the one stored by
        // setScrollViewListener, then the field is cleared.
        val binding = FragmentVdpBinding.bind(requireView())
        binding.bottomSheetScrollView
            .removeOnAttachStateChangeListener(scrollViewAttachStateListener)
        scrollViewAttachStateListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Pushes the view model's current result set id and listing view uuid into the lead
        // tracker every time the page returns to the foreground.
        leadTrackingBuilder
            .setResultSetId(viewModel.resultSetId)
            .setListingViewUuid(viewModel.listingViewUuid)

        // Both the not-found dialog and the fetch-error dialog are built with
        // ERROR_DIALOG_REQUEST_KEY, so closing either tells the parent to drop the failed load.
        // Registering again for the same key replaces the previous listener.
        childFragmentManager.setFragmentResultListener(
            ERROR_DIALOG_REQUEST_KEY,
            viewLifecycleOwner,
        ) { _, _ ->
            val result =
                Bundle().apply {
                    putString(FRAGMENT_ACTION, ACTION_DISMISS_LOAD_ERROR)
                }
            setFragmentResult(
                VDP_FRAGMENT_REQUEST_KEY,
                result,
            )
            // On tablets the page remains on screen next to other content, so it falls back to the
            // empty placeholder instead of showing a broken vehicle.
            if (ViewUtils.isTablet()) {
                val binding = FragmentVdpBinding.bind(requireView())
                showEmptyTabletView(binding)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent(
            PageViewEvent(PAGE_NAME, "page_view"),
        )
        // Sets up the sheet before the peek height is computed below, since
        // updateBottomSheetBehavior reads the same BottomSheetBehavior.
        setBottomSheetBehavior(view)
        val binding = FragmentVdpBinding.bind(view)

        // Peek height depends on measured child heights; if the view has not been laid out yet, a
        // one-shot layout listener defers the calculation until it has.
        if (view.isLaidOut && !view.isLayoutRequested) {
            updateBottomSheetBehavior(binding)
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        updateBottomSheetBehavior(binding)
                    }
                },
            )
        }

        // The CTA tray and both ads start hidden; the tray is faded in later by scroll and sheet
        // state changes, and the ads by loadAds.
        binding.ctaTray.visibility = GONE
        binding.vdpAd1.hide(false)
        binding.vdpAd2.hide(false)

        // Tablets show the empty layout until a vehicle arrives; onVehicleLoaded reverses this.
        if (ViewUtils.isTablet()) {
            showEmptyTabletView(binding)
        }

        // Child sections are added once per view, independent of which vehicle loads.
        addVdpSectionsWithLaunchableDialogs()
        setupWindowInsets(view)
        // Logs the back tap, then either finishes a standalone VdpActivity or disables this
        // callback and re-dispatches so the next handler in the chain performs the back action;
        // without remove() the re-dispatch would come straight back here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            sendTopBarEvent(viewModel.getVehicle(), TOP_BAR_BACK_TAP)
            if (activity is VdpActivity) {
                requireActivity().finish()
            } else {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Keeps the lead tracker's listing view uuid in step with any new value the view model
        // publishes.
        viewModel.listingViewUuidLiveData.observe(viewLifecycleOwner) { listingViewUuid ->
            leadTrackingBuilder.setListingViewUuid(listingViewUuid)
        }
        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner) { state ->
            onLoadStateChanged(state)
        }
        // isAdded guards against the binding lookup after the fragment has left its host; the tray
        // buttons and inline form state both follow the latest CTA action.
        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) { ctaAction ->
            if (isAdded) {
                val binding = FragmentVdpBinding.bind(requireView())
                binding.ctaTray.setupCtaButtons(
                    ctaAction,
                    viewModel.getVehicle()?.phone,
                    false,
                )
                initializeLeadFormState(ctaAction)
            }
        }
    }

    private fun initializeImageGallery(
        vehicle: Vehicle,
        binding: FragmentVdpBinding,
    ) {
        val recyclerView = binding.galleryRecyclerView
        // Tapping an image does not open anything here; the index is sent to the parent under
        // ACTION_IMAGE_CLICK with IMAGE_CLICK_INDEX.
        val viewAdapter =
            ImageGalleryAdapter(
                { imageIndex ->
                    val result =
                        Bundle().apply {
                            putString(FRAGMENT_ACTION, ACTION_IMAGE_CLICK)
                            putInt(IMAGE_CLICK_INDEX, imageIndex)
                        }
                    setFragmentResult(
                        VDP_FRAGMENT_REQUEST_KEY,
                        result,
                    )
                },
                vehicle.photoUrls,
                imageLoader,
                vehicle.adInfo,
                requireContext(),
                R.drawable.vehicle_placeholder_image,
            )
        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Public so the host can ask the favorite button to reread its state, for example after a lead
     * changes the vehicle.
     */
    fun refreshFavoriteState() {
        val binding = FragmentVdpBinding.bind(requireView())
        binding.favoriteButton.refreshFavoriteState()
    }

    override fun handlePhoneIntent(
        phone: String,
        askPermission: Boolean,
    ) {
        // Records the phone lead with the "VDP_STANDARD" source on the view model before the base
        // class handles the call.
        viewModel.onPhoneLeadSent("VDP_STANDARD")
        super.handlePhoneIntent(phone, askPermission)
    }

    private fun handlePhonePermission(
        vehicle: Vehicle?,
        isGranted: Boolean,
        feature: String,
    ) {
        // The engagement type reflects whether the CALL_PHONE permission was granted; the feature
        // comes from callFeature captured before the prompt.
        val engagementType =
            if (isGranted) {
                "call_tap_continue"
            } else {
                "call_tap_cancel"
            }
        val vin = vehicle?.vin
        val trackingParams = vehicle?.trackingParams
        val metadata =
            mapOf(
                "vin" to vin,
                "tracking_params" to trackingParams,
            )

        analytics.trackEvent(
            EngagementEvent(
                PAGE_NAME,
                feature,
                engagementType,
                metadata,
            ),
        )
        logPermissionRequestResult(isGranted, Manifest.permission.CALL_PHONE)
        // The call proceeds with askPermission false whether or not the permission was granted,
        // and only when the view model still holds a vehicle with a phone number.
        if (vehicle != null) {
            vehicle.phone?.let { handlePhoneIntent(it, false) }
        }
    }

    /**
     * Shared by back, share, favorite and unfavorite taps; vin and tracking params become null in
     * the metadata when no vehicle is loaded yet.
     */
    private fun sendTopBarEvent(
        vehicle: Vehicle?,
        engagementType: String,
    ) {
        val vin = vehicle?.vin
        val trackingParams = vehicle?.trackingParams
        val metadata =
            mapOf(
                "vin" to vin,
                "tracking_params" to trackingParams,
            )
        analytics.trackEvent(
            EngagementEvent(
                PAGE_NAME,
                TOP_BAR_TARGET,
                engagementType,
                metadata,
            ),
        )
    }

    private fun setBottomSheetBehavior(view: View) {
        val binding: FragmentVdpBinding = FragmentVdpBinding.bind(view)
        binding.topButtonsContainer.visibility = VISIBLE
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetRoot)
        // The sheet is not draggable; its state changes only through code such as the delayed
        // half-expand in setUpVdpForVehicle.
        bottomSheetBehavior.isDraggable = false

        // Half-expanded ratio needs the scroll view's real height, so BottomSheetLayoutListener
        // waits for a non-zero height and then removes itself.
        binding.bottomSheetScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetLayoutListener(binding, bottomSheetBehavior, this),
        )

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    updateUIExpandCollapse(newState, binding)
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Offsets are clamped to 0..1 and scaled by 1.2, so the fade finishes before
                    // full expansion. Example: offset 0.5 gives 0.6, so badges at 0.4 and overlay
                    // at 0.6; any offset from about 0.834 upward gives badges 0 and overlay 1;
                    // negative offsets give badges 1 and overlay 0.
                    val badgesContainerAlpha =
                        1f - (slideOffset.coerceIn(0f, 1f) * 1.2f).coerceIn(0f, 1f)
                    binding.badgesContainer.alpha = badgesContainerAlpha
                    val overlayAlpha = ((slideOffset.coerceIn(0f, 1f) * 1.2f).coerceIn(0f, 1f))
                    binding.overlay.alpha = overlayAlpha
                }
            },
        )
    }

    private fun setScrollViewListener(view: View) {
        val binding = FragmentVdpBinding.bind(view)
        // Removes any listener left from an earlier view before installing a fresh one bound to
        // the current binding.
        scrollViewAttachStateListener?.let {
            binding.bottomSheetScrollView.removeOnAttachStateChangeListener(it)
        }
        scrollViewAttachStateListener = createScrollViewAttachStateListener(binding)
        binding.bottomSheetScrollView.addOnAttachStateChangeListener(scrollViewAttachStateListener)
    }

    /**
     * The scroll listener lives only while the scroll view is attached, so a detached view stops
     * receiving scroll callbacks; the tray is hidden up front so it starts GONE.
     */
    private fun createScrollViewAttachStateListener(binding: FragmentVdpBinding): View.OnAttachStateChangeListener {
        // Holds the listener added on attach so the detach callback removes that same instance.
        var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
        binding.ctaTray.visibility = GONE
        return object : View.OnAttachStateChangeListener {
            /**
             * Here view is the bottom sheet scroll view itself, and it is passed on to
             * handleCtaVisibility for the lead form overlap test.
             */
            override fun onViewAttachedToWindow(view: View) {
                val listener =
                    ViewTreeObserver.OnScrollChangedListener {
                        if (isAdded) {
                            handleCtaVisibility(view, binding)
                        }
                    }
                scrollListener = listener
                binding.bottomSheetScrollView.viewTreeObserver.addOnScrollChangedListener(listener)
            }

            override fun onViewDetachedFromWindow(view: View) {
                scrollListener?.let {
                    binding.bottomSheetScrollView.viewTreeObserver.removeOnScrollChangedListener(it)
                }
                scrollListener = null
            }
        }
    }

    /**
     * Shows the sticky CTA tray only while neither the primary CTA nor the lead form is visible.
     */
    internal fun handleCtaVisibility(
        view: View,
        binding: FragmentVdpBinding,
    ) {
        // While half-expanded the sheet's own CTA area is showing, so the tray is left as
        // updateUIExpandCollapse set it.
        if (BottomSheetBehavior.from(binding.bottomSheetRoot).state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            return
        }
        val primaryCtaInView = isPrimaryCtaInView()
        val openLeadFormInView = isOpenLeadFormInView(view, binding)
        if (!primaryCtaInView && !openLeadFormInView) {
            if (binding.ctaTray.visibility == VISIBLE) {
                return
            }
            // Before the first half-expand the tray stays hidden even when neither CTA is visible.
            if (bottomSheetLoaded) {
                animationUtils.fadeViewIn(binding.ctaTray)
            }
        } else {
            if (binding.ctaTray.visibility == VISIBLE) {
                animationUtils.fadeViewOut(binding.ctaTray)
            }
            // The first time the lead form comes into view, a feature page view is tracked if a
            // vehicle is loaded; the flag is set either way, so later scrolls never track it.
            if (openLeadFormInView && !leadFormViewed) {
                if (viewModel.getVehicle() != null) {
                    val metadata =
                        mapOf(
                            "category" to "lead-form",
                            "action" to "display",
                            "label" to "page_view",
                            "value" to emptyMap<String, Any>(),
                            "owner" to "autolist-mobile",
                        )
                    analytics.trackEvent(
                        PageViewEvent("vdp_open_new_lead_form", "feature_view", metadata, "lead_form"),
                    )
                }
                leadFormViewed = true
            }
        }
    }

    /**
     * Both rectangles are in the scroll content's coordinates: getDrawingRect includes the scroll
     * offset. The form counts as visible only once more than the tray's height of it is exposed.
     * Example: visible area 1000..2600, form top 2400, tray 150 gives 2600 > 2550 and 1000 <
     * bottom, so true; at form top 2500 it is false.
     */
    private fun isOpenLeadFormInView(
        view: View,
        binding: FragmentVdpBinding,
    ): Boolean {
        val rect = Rect()
        view.getDrawingRect(rect)
        val ctaTrayHeight = binding.ctaTray.height
        val leadFormTop = binding.newLeadForm.top
        val leadFormBottom = binding.newLeadForm.bottom
        return rect.bottom > leadFormTop + ctaTrayHeight && rect.top < leadFormBottom
    }

    /**
     * Looks up the primary CTA button inside the price snapshot child fragment; if that fragment
     * or its view or the button is missing, the CTA counts as not in view.
     */
    private fun isPrimaryCtaInView(): Boolean {
        val snapshotFragment =
            childFragmentManager.findFragmentById(R.id.vehiclePriceSnapshotFragment) as? SnapshotFragment
        val primaryCtaButton = snapshotFragment?.view?.findViewById<View>(R.id.primaryCtaButton)
        if (primaryCtaButton != null) {
            val rect = Rect()
            primaryCtaButton.getGlobalVisibleRect(rect)
            // Uses the button's on-screen rectangle: it counts as visible when its bottom is below
            // zero and its top is above the scroll view's height.
            if (rect.bottom > 0 &&
                rect.top < FragmentVdpBinding.bind(requireView()).bottomSheetScrollView.height
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Each state also controls the loading overlay: Loading shows it, and the full load, not found
     * and fetch error states hide it. A partial search vehicle leaves it as it is.
     */
    internal fun onLoadStateChanged(state: VehicleFetchState) {
        val binding = FragmentVdpBinding.bind(requireView())
        val loadingIndicator = binding.loadingLayout.root
        when (state) {
            is VehicleFetchState.SearchVehicleLoaded -> {
                searchVehicleHasLoaded = true
                onSearchVehicleLoaded(
                    state.searchVehicle,
                )
            }

            is VehicleFetchState.VehicleLoaded -> {
                // Example: Loading, then SearchVehicleLoaded, then VehicleLoaded passes true and
                // skips the AI FAQ, the inline lead form setup and the half-expand; Loading
                // followed directly by VehicleLoaded passes false and runs them all.
                onVehicleLoaded(
                    state.vehicle,
                    searchVehicleHasLoaded,
                )
                // The listing view is logged only for full loads, never for the partial search
                // vehicle.
                logListingView(state.vehicle)
                loadingIndicator.visibility = GONE
            }

            is VehicleFetchState.VehicleNotFound -> {
                loadingIndicator.visibility = GONE
                // The inactive dialog shares ERROR_DIALOG_REQUEST_KEY, so its button is handled by
                // the listener registered in onResume.
                createVehicleInactiveDialog().show(childFragmentManager, "dialog")
            }

            is VehicleFetchState.FetchError -> {
                loadingIndicator.visibility = GONE
                val dialog =
                    AutolistAlertDialog
                        .Builder()
                        .setTitle(R.string.error_auth_inconsistent_dialog_title)
                        .setBody(R.string.connection_error_message_subtitle)
                        .setPositiveButtonText(R.string.vdp_inactive_leave)
                        .hideNegativeButton()
                        .setRequestKey(ERROR_DIALOG_REQUEST_KEY)
                        .build()
                dialog.show(childFragmentManager, "dialog")
            }

            is VehicleFetchState.Loading -> {
                loadingIndicator.visibility = VISIBLE
                // A new load starts from scratch, so the following full load is treated as a first
                // display unless a partial vehicle appears first.
                searchVehicleHasLoaded = false
            }
        }
    }

    /**
     * A partial vehicle only fills the shared sections; the gallery, image counter, viewed-vin
     * record and ads wait for the full vehicle.
     */
    private fun onSearchVehicleLoaded(vehicle: Vehicle) {
        setUpVdpForVehicle(vehicle)
    }

    private fun onVehicleLoaded(
        vehicle: Vehicle,
        isRefreshAfterSearchVehicle: Boolean,
    ) {
        // Stored before any UI work, so the vin is recorded even if later steps show nothing new.
        storage.putViewedVin(vehicle.vin)
        val binding = FragmentVdpBinding.bind(requireView())

        if (ViewUtils.isTablet()) {
            binding.vdpEmptyLayout.visibility = GONE
            binding.bottomSheetRoot.visibility = VISIBLE
            binding.favoriteButton.visibility = VISIBLE
            binding.shareButton.visibility = VISIBLE

            // Posted so the scroll to the top runs after the just-shown sheet has been laid out.
            binding.bottomSheetScrollView.post {
                binding.bottomSheetScrollView.scrollTo(0, 0)
            }
            // Found by the class simpleName tag used in addVdpSectionsWithLaunchableDialogs; on
            // tablets that is the KeyFeaturesDialog added there, which is rebound to the new
            // vehicle's views.
            val keyFeaturesFragment: Fragment? =
                childFragmentManager.findFragmentByTag(KeyFeaturesDialog::class.simpleName)

            if (keyFeaturesFragment is KeyFeaturesFragmentInterface) {
                keyFeaturesFragment.bindViews(
                    keyFeaturesFragment.requireView(),
                    requireContext(),
                )
            }
        }
        // The counter shows the total photo count from photoUrls, for example 24 photos gives
        // "24".
        binding.imageCounter.text = vehicle.photoUrls.size.toString()
        setUpVdpForVehicle(vehicle, isRefreshAfterSearchVehicle)
        initializeImageGallery(vehicle, binding)
        loadAds(vehicle)
    }

    private fun setUpBadgesAndHCBanner(
        vehicle: Vehicle,
        binding: FragmentVdpBinding,
    ) {
        // Badges are drawn from the vehicle with both flags false, and the hot car banner appears
        // only for vehicles marked hot.
        binding.badgesView.setState(vehicle, false, false)
        binding.hotCarBannerView.visibility = if (vehicle.isHot) VISIBLE else GONE
    }

    private fun setUpCtaTray(
        vehicle: Vehicle,
        binding: FragmentVdpBinding,
    ) {
        val ctaTray = binding.ctaTray
        // Buttons are first built from the vehicle's own primary action; ctaActionLiveData may
        // later rebuild them with a newer action.
        ctaTray.setupCtaButtons(
            viewModel.getPrimaryCtaAction(vehicle),
            vehicle.phone,
            false,
        )
        ctaTray.listener =
            object : LeadCtaTray.LeadCtaTrayListener {
                override fun submitLead() {
                    // Uses the view model's current vehicle, not the captured one, so a refreshed
                    // vehicle is the one sent to the lead form.
                    viewModel.getVehicle()?.let { launchLeadForm(it) }
                }

                override fun editContactInfo() {
                    // no-op
                }

                // Stores the feature label before the call so a permission prompt triggered by
                // handlePhoneIntent can log it in handlePhonePermission.
                override fun callPhone(askPermission: Boolean) {
                    val phoneFeature = "sticky_cta"
                    callFeature = phoneFeature
                    vehicle.phone?.let { handlePhoneIntent(it, askPermission) }
                }

                override fun clickOff() {}

                override fun getLeadSourcePage(): String = PAGE_NAME
            }
    }

    /**
     * Runs for both partial and full vehicles; isRefreshAfterSearchVehicle skips the steps that
     * must happen once per displayed listing.
     */
    private fun setUpVdpForVehicle(
        vehicle: Vehicle,
        isRefreshAfterSearchVehicle: Boolean = false,
    ) {
        val binding = FragmentVdpBinding.bind(requireView())
        val infoHeader = binding.infoHeader
        infoHeader.displayVehicleInfo(vehicle)
        setUpBadgesAndHCBanner(vehicle, binding)
        setUpCtaTray(vehicle, binding)
        setupFavoriteShareListener(vehicle, binding)

        // Registered again for each vehicle; a new listener for the same key replaces the old one,
        // so child CTA results always use the latest vehicle.
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY,
            viewLifecycleOwner,
            createVdpCtaFragmentListener(vehicle),
        )

        // Ai FAQ
        if (!isRefreshAfterSearchVehicle && featureFlagsManager.showAiFaq) {
            // Each call replaces the ComposeView in aiFaqContainer, so running it again on a
            // refresh still shows a single FAQ.
            initializeAiFaq()
        }

        // These three child sections are replaced with fresh instances on every call, including
        // refreshes.
        initializeSimilarListings()
        initializeSellerInfo()
        initializeVehicleHistory()

        // Only the first display sets up the inline lead form and opens the sheet halfway; the 300
        // ms delay lets the sheet settle before the state change, which then sets
        // bottomSheetLoaded through the sheet callback.
        if (!isRefreshAfterSearchVehicle) {
            setupNewLeadForm(vehicle)
            val bottomSheetRoot = binding.bottomSheetRoot
            bottomSheetRoot.postDelayed(
                {
                    BottomSheetBehavior.from(binding.bottomSheetRoot).setState(
                        BottomSheetBehavior.STATE_HALF_EXPANDED,
                    )
                },
                300,
            )
        }
    }

    /**
     * Also wires the back button, which goes through the back dispatcher so the callback from
     * onViewCreated logs the tap and decides how to leave.
     */
    private fun setupFavoriteShareListener(
        vehicle: Vehicle,
        binding: FragmentVdpBinding,
    ) {
        // The share intent carries the year/make/model/trim title and share text built from the
        // vin.
        binding.shareButton.setOnClickListener {
            sendTopBarEvent(vehicle, TOP_BAR_SHARE_TAP)
            val vehicleTitle = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
            val bodyText = vehicleDisplayUtils.getShareTextString(vehicle.vin)
            val shareIntent = userEngagementManager.getTextShareIntent(vehicleTitle, bodyText)
            startActivity(shareIntent)
        }
        val onFavoriteListener =
            object : FavoriteControl.OnFavoriteListener {
                // Forwards favorite changes to the activity only when it implements the same
                // listener; favoriting also offers the notification banner, unfavoriting does not.
                override fun onFavorite(vehicle: Vehicle) {
                    sendTopBarEvent(vehicle, TOP_BAR_FAVORITE_TAP)
                    (activity as? FavoriteControl.OnFavoriteListener)?.onFavorite(vehicle)
                    notificationPromptManager.showNotificationBanner(
                        PAGE_NAME,
                        parentFragmentManager,
                        NotificationPromptManager.NotificationPromptTrigger.ON_FAVORITE,
                    )
                }

                override fun onUnFavorite(vehicle: Vehicle) {
                    sendTopBarEvent(vehicle, TOP_BAR_REMOVE_FAVORITE_TAP)
                    (activity as? FavoriteControl.OnFavoriteListener)?.onUnFavorite(vehicle)
                }
            }
        val favoriteControl = binding.favoriteButton
        favoriteControl.setFavoriteData(vehicle, "vdp")
        favoriteControl.onFavoriteListener = onFavoriteListener
        val backButton = binding.backButton
        backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * When the primary action is already SUBMITTED, the form is put in its submitted state and
     * returns early, without display data or a submit listener.
     */
    private fun setupNewLeadForm(vehicle: Vehicle) {
        val binding = FragmentVdpBinding.bind(requireView())
        val newLeadForm = binding.newLeadForm

        if (viewModel.getPrimaryCtaAction(vehicle) == CtaAction.SUBMITTED) {
            newLeadForm.initializeState(true)
            return
        }

        // Prefills the form with stored lead contact data.
        newLeadForm.displayLeadForm(
            vehicle,
            PAGE_NAME,
            ADF_DIVISION,
            storage.leadContactData,
        )
        newLeadForm.initializeState(false)

        newLeadForm.setFormListener(
            object : NewLeadForm.FormListener {
                override fun onSubmitForm(
                    data: NewLeadForm.LeadFormData,
                    vehicle: Vehicle,
                ) {
                    // Submission goes straight to the service; the returned lead's vin is what the
                    // parent receives.
                    val lead = leadFormSubmissionService.submitLeadForm(data, vehicle, PAGE_NAME, ADF_DIVISION)
                    val result =
                        Bundle().apply {
                            putString(FRAGMENT_ACTION, ACTION_LEAD_SUBMITTED)
                            putString("submitted_vin", lead.vin)
                        }
                    // Same destination as the Fragment setFragmentResult extension used elsewhere,
                    // which also posts on the parent fragment manager.
                    parentFragmentManager.setFragmentResult(
                        VDP_FRAGMENT_REQUEST_KEY,
                        result,
                    )
                    viewModel.refreshVehicle()
                    refreshFavoriteState()
                }

                override fun onCloseClicked() {}

                override fun onEditClicked() {}
            },
        )
    }

    /**
     * Lets ctaActionLiveData flip the inline form between submitted and open after it has been set
     * up.
     */
    private fun initializeLeadFormState(ctaAction: CtaAction) {
        val binding = FragmentVdpBinding.bind(requireView())
        val isSubmitted = ctaAction == CtaAction.SUBMITTED
        val newLeadForm = binding.newLeadForm
        newLeadForm.initializeState(isSubmitted)
    }

    private fun initializeVehicleHistory() {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.vehicleHistoryFragment,
                VehicleHistoryFragment(),
                null,
            ).commit()
    }

    /**
     * Handles results from child sections under FRAGMENT_REQUEST_KEY; an unknown or missing
     * CTA_ACTION is ignored.
     */
    private fun createVdpCtaFragmentListener(vehicle: Vehicle) =
        FragmentResultListener { requestKey, bundle ->
            when (requestKey) {
                FRAGMENT_REQUEST_KEY -> {
                    val action: String? = bundle.getString(CTA_ACTION)
                    when (action) {
                        // Uses the vehicle captured when the listener was registered;
                        // launchLeadForm returns without showing anything for vehicles that do not
                        // accept leads.
                        CTA_ACTION_TAP -> launchLeadForm(vehicle)
                        CTA_ACTION_CALL_PHONE -> {
                            // The feature label defaults to an empty string when the child sends
                            // none, and the phone comes from the view model's current vehicle.
                            val phoneFeature = bundle.getString("feature", "")
                            callFeature = phoneFeature
                            viewModel.getVehicle()?.phone.let {
                                if (it != null) {
                                    handlePhoneIntent(it, true)
                                }
                            }
                        }
                        CTA_ACTION_PRICING -> {
                            PricingDetailsFragment.newInstance(vehicle).show(childFragmentManager, "pricing_details")
                        }
                        // Opens the dealer page in a web view dialog only if the vehicle has a
                        // click-off URL; a missing "feature" becomes an empty string.
                        CTA_ACTION_CLICK_OFF -> {
                            val clickoffData = bundle.getString("feature")
                            vehicle.clickOffUrl?.let {
                                VdpWebViewDialog
                                    .newInstance(
                                        it,
                                        clickoffData ?: "",
                                    ).show(childFragmentManager, "dealer_site")
                            }
                        }
                    }
                }
            }
        }

    private fun launchLeadForm(vehicle: Vehicle) {
        if (!vehicle.acceptsLeads) {
            return
        }
        LeadFormBottomSheet.newInstance(vehicle, PAGE_NAME).show(childFragmentManager, "dialog")
    }

    private fun initializeSimilarListings() {
        val similarListingsFragment = SimilarListingsFragment().apply { setSourcePage(PAGE_NAME) }
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.similarListingsContainer,
                similarListingsFragment,
                null,
            ).commit()
    }

    private fun initializeSellerInfo() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.sellerInfoContainer, SellerInfoFragment(), null)
            .commit()
    }

    /**
     * Tablets get dialog-based overview and key-features sections, phones get bottom-sheet ones;
     * each is tagged with its class simpleName so it can be found later by tag.
     */
    private fun addVdpSectionsWithLaunchableDialogs() {
        val vehicleOverviewFragment: Fragment =
            if (ViewUtils.isTablet()) {
                VehicleOverviewDialog()
            } else {
                VehicleOverviewBottomSheet()
            }
        val keyFeaturesFragment: Fragment =
            if (ViewUtils.isTablet()) {
                KeyFeaturesDialog()
            } else {
                KeyFeaturesBottomSheet()
            }
        childFragmentManager
            .beginTransaction()
            .replace(R.id.vehicleOverviewFragment, vehicleOverviewFragment, vehicleOverviewFragment::class.simpleName)
            .replace(R.id.keyFeaturesFragment, keyFeaturesFragment, keyFeaturesFragment::class.simpleName)
            .commit()
    }

    /**
     * INVISIBLE keeps the top buttons' layout space while hiding them, unlike the GONE used for
     * the sheet.
     */
    private fun showEmptyTabletView(binding: FragmentVdpBinding) {
        binding.bottomSheetRoot.visibility = GONE
        binding.vdpEmptyLayout.visibility = VISIBLE
        binding.backButton.visibility = INVISIBLE
        binding.shareButton.visibility = INVISIBLE
        binding.favoriteButton.visibility = INVISIBLE
    }

    /**
     * Title and one leave button only; its result arrives under the same key as the fetch-error
     * dialog.
     */
    private fun createVehicleInactiveDialog(): DialogFragment =
        AutolistAlertDialog
            .Builder()
            .setTitle(R.string.vdp_inactive_listing)
            .setPositiveButtonText(R.string.vdp_inactive_leave)
            .hideNegativeButton()
            .setRequestKey(ERROR_DIALOG_REQUEST_KEY)
            .build()

    /**
     * Both branches apply the same margins; the second waits for the first layout because root
     * insets may not be available before then.
     */
    private fun setupWindowInsets(view: View) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            val windowInsets =
                ViewCompat.getRootWindowInsets(
                    requireActivity().window.decorView,
                )
            windowInsets?.let {
                val insets = it.getInsets(WindowInsetsCompat.Type.systemBars())
                val binding = FragmentVdpBinding.bind(view)

                // Push the top buttons container below the system bars
                binding.topButtonsContainer.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Example: a 63 px status bar with 24dp converting to 48 px puts the top
                    // buttons 111 px from the top, while the overlay starts right at 63 px.
                    params.topMargin = insets.top + 24f.dp
                    layoutParams = params
                }

                binding.overlay.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = insets.top
                    layoutParams = params
                }
            }
        } else {
            // One-shot: the listener removes itself on the first layout change and applies the
            // insets once.
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        val windowInsets =
                            ViewCompat.getRootWindowInsets(
                                requireActivity().window.decorView,
                            )
                        windowInsets?.let {
                            val insets = it.getInsets(WindowInsetsCompat.Type.systemBars())
                            val binding =
                                FragmentVdpBinding.bind(
                                    view,
                                )

                            // Push the top buttons container below the system bars
                            binding.topButtonsContainer.apply {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                params.topMargin = insets.top + 24f.dp
                                layoutParams = params
                            }

                            binding.overlay.apply {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                params.topMargin = insets.top
                                layoutParams = params
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Reacts to sheet state changes from the BottomSheetCallback; settling, dragging and hidden
     * states change nothing.
     */
    private fun updateUIExpandCollapse(
        newState: Int,
        binding: FragmentVdpBinding,
    ) {
        when (newState) {
            // Reaching half-expanded for the first time enables the tray fade-in in
            // handleCtaVisibility.
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                bottomSheetLoaded = true
                binding.badgesContainer.alpha = 1f
                binding.ctaTray.visibility = GONE
            }

            // Collapsed shows the tray and pads the gallery bottom by the drag handle, header and
            // tray heights plus 4dp, so the last photos can scroll above the collapsed sheet; the
            // peek height is then recalculated.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                binding.badgesContainer.alpha = 1f
                binding.overlay.alpha = 0f
                binding.overlay.visibility = GONE
                animationUtils.fadeViewIn(binding.ctaTray)
                binding.hotCarBannerView.visibility = GONE
                // If the tray has not been measured since being shown, padding and peek height are
                // deferred to DoOnLayoutListener, which does the same work after layout.
                if (binding.ctaTray.isLaidOut && !binding.ctaTray.isLayoutRequested) {
                    val totalHeight =
                        binding.dragHandle.height +
                            binding.infoHeader.height +
                            binding.ctaTray.height +
                            4f.dp
                    binding.galleryRecyclerView.apply {
                        setPadding(paddingLeft, paddingTop, paddingRight, totalHeight)
                    }
                    updateBottomSheetBehavior(binding)
                } else {
                    binding.ctaTray.addOnLayoutChangeListener(
                        DoOnLayoutListener(
                            binding,
                            this,
                        ),
                    )
                }
            }

            BottomSheetBehavior.STATE_HIDDEN -> {}
            BottomSheetBehavior.STATE_EXPANDED -> {
                binding.badgesContainer.alpha = 0f
                binding.overlay.alpha = 1f
                binding.overlay.visibility = VISIBLE
                val vdpFragmentView = requireView()
                // Passes the fragment root, not the scroll view, into the lead form overlap test.
                handleCtaVisibility(vdpFragmentView, binding)
                binding.hotCarBannerView.visibility = GONE
            }

            BottomSheetBehavior.STATE_SETTLING -> {}

            BottomSheetBehavior.STATE_DRAGGING -> {}

            else -> {}
        }
    }

    /**
     * Logged only when the view model has both a result set id and a position and also reports
     * that a listing view should be logged.
     */
    private fun logListingView(vehicle: Vehicle) {
        val resultSetId = viewModel.resultSetId
        val position = viewModel.lastViewedPosition
        if (resultSetId != null && position != null && viewModel.shouldLogListingView()) {
            snowplowLogger.logVdpListingViewEvent(
                vehicle,
                userManager.zipOrLastSearchedZip,
                resultSetId,
                position,
                viewModel.listingViewUuid,
            )
        }
    }

    /**
     * Guarded because the full load can arrive while the fragment is detached, when requireView
     * would fail.
     */
    private fun loadAds(vehicle: Vehicle) {
        if (!isAdded) return

        val binding = FragmentVdpBinding.bind(requireView())
        val adInfo = vehicle.adInfo
        // Both slots use the same ad info; without it both stay hidden.
        if (adInfo != null) {
            loadAutolistAd(binding.vdpAd1, AdSlot.MBOX1, adInfo)
            loadAutolistAd(binding.vdpAd2, AdSlot.MBOX2, adInfo)
        } else {
            binding.vdpAd1.hide(false)
            binding.vdpAd2.hide(false)
        }
    }

    private fun loadAutolistAd(
        autolistAd: AutolistAd,
        pageSlot: AdSlot,
        adInfo: AdInfo,
    ) {
        // The trailing lambda given to adUtils.loadAd hides this slot whenever adUtils invokes it.
        adUtils.loadAd(autolistAd, pageSlot, adInfo, PAGE_NAME) { autolistAd.hide(false) }
    }

    /**
     * The Compose FAQ gets the shared view model and analytics directly.
     */
    private fun initializeAiFaq() {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AiFaqComposeView(
                PAGE_NAME,
                viewModel,
                analytics,
            )
        }

        val binding = FragmentVdpBinding.bind(requireView())
        // Clearing the container first keeps one FAQ view even if this runs again.
        binding.aiFaqContainer.removeAllViews()
        binding.aiFaqContainer.addView(composeView)
    }

    /**
     * Keys for bundles and fragment results exchanged with child fragments, dialogs and the
     * parent.
     */
    companion object {
        private const val PAGE_NAME = "vdp"
        private const val ADF_DIVISION = "vdp"
        /**
         * Request key given to both error dialogs and watched in onResume.
         */
        private const val ERROR_DIALOG_REQUEST_KEY = "error_dialog_request_key"
        /**
         * Result key and flag read in onCreate from the lead form bottom sheet.
         */
        private const val LEAD_FORM_RESULT_KEY = "lead_form_bottom_sheet_result"
        private const val LEAD_STATUS = "lead_submitted"
        /**
         * Key child sections use to send CTA actions, watched by the listener from
         * createVdpCtaFragmentListener.
         */
        private const val FRAGMENT_REQUEST_KEY = "fragment_request_key"
        /**
         * Every result this fragment sends to its parent uses this key, with FRAGMENT_ACTION
         * telling the actions apart.
         */
        private const val VDP_FRAGMENT_REQUEST_KEY = "vdp_fragment_request_key"
        private const val FRAGMENT_ACTION = "fragment_action_key"
        private const val ACTION_LEAD_SUBMITTED = "action_lead_submitted"
        private const val ACTION_DISMISS_LOAD_ERROR = "action_dismiss_load_error"
        private const val ACTION_IMAGE_CLICK = "action_image_click"
        private const val IMAGE_CLICK_INDEX = "image_click_index"
        /**
         * Bundle key whose value is one of the four CTA_ACTION_* strings below.
         */
        private const val CTA_ACTION = "cta_action"
        private const val CTA_ACTION_TAP = "cta_tap"
        private const val CTA_ACTION_CALL_PHONE = "call_phone"
        private const val CTA_ACTION_CLICK_OFF = "click_off"
        private const val CTA_ACTION_PRICING = "pricing_details"
        private const val TOP_BAR_TARGET = "vdp_gallery_view"
        private const val TOP_BAR_BACK_TAP = "back_tap"
        private const val TOP_BAR_SHARE_TAP = "share_tap"
        private const val TOP_BAR_FAVORITE_TAP = "favorite_tap"
        private const val TOP_BAR_REMOVE_FAVORITE_TAP = "remove_favorite_tap"
    }

    /**
     * Peek height is badges height plus 8dp, drag handle, header and tray heights; an unmeasured
     * tray of height 0 counts as 72dp. Example: badges 60, 8dp as 16, handle 20, header 180, tray
     * 0 with 72dp as 144 gives 420 px.
     */
    private fun updateBottomSheetBehavior(binding: FragmentVdpBinding) {
        BottomSheetBehavior.from(binding.bottomSheetRoot).apply {
            setPeekHeight(calculateFragmentPeekHeight(binding))
        }
    }

    /**
     * Calculates the peek height for the vehicle fragment bottom sheet
     * (badges + infoHeader + ctaTray + dragHandle heights).
     */
    private fun calculateFragmentPeekHeight(binding: FragmentVdpBinding): Int =
        binding.badgesContainer.height +
            8f.dp + // badges container margin top
            binding.dragHandle.height +
            binding.infoHeader.height +
            (binding.ctaTray.height.takeIf { it != 0 } ?: 72f.dp)

    /**
     * Converts a dp value through ViewUtils.dipsToPixels to whole pixels.
     */
    private val Float.dp: Int
        get() = ViewUtils.dipsToPixels(this)

    /**
     * Calculates the halfExpanded ratio for the fragment_vdp BottomSheetBehavior.
     */
    internal fun calculateHalfExpandedRatio(binding: FragmentVdpBinding): Float {
        // Sums a fixed 200dp, the overlay, drag handle and header heights, plus 36dp.
        val totalHeight =
            200f.dp +
                binding.overlay.height +
                binding.dragHandle.height +
                binding.infoHeader.height +
                36f.dp
        // Example: if 200dp and 36dp convert to 400 and 72 px, with overlay 100, handle 20 and
        // header 180, the total is 772; a 1600 px scroll view gives 0.4825.
        val ratio = (totalHeight).toFloat() / binding.bottomSheetScrollView.height
        // Ratios below 0.1 or at or above 1 fall back to 0.7; for example the 772 px total in a
        // 700 px scroll view gives 1.10, so 0.7 is used.
        return if (ratio >= 0.1f && ratio < 1f) {
            ratio
        } else {
            0.7f // default to 70%
        }
    }

    /**
     * Nested rather than inner, so it receives the fragment explicitly; it sets the half-expanded
     * ratio and peek height once real heights are known.
     */
    private class BottomSheetLayoutListener(
        private val binding: FragmentVdpBinding,
        private val bottomSheetBehavior: BottomSheetBehavior<*>,
        private val vdpFragment: VdpFragment,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val scrollView = binding.bottomSheetScrollView
            // Keeps listening through early layout passes where the scroll view has no height,
            // which would make the ratio divide by zero.
            if (scrollView.height == 0) return

            // Removed before doing the work so it runs only once per registration.
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // The ratio is set before the peek height; both read the same measured children.
            bottomSheetBehavior.halfExpandedRatio = vdpFragment.calculateHalfExpandedRatio(binding)
            vdpFragment.updateBottomSheetBehavior(binding)
        }
    }

    /**
     * Deferred form of the collapsed-state work in updateUIExpandCollapse, used when the CTA tray
     * has not been measured yet.
     */
    private class DoOnLayoutListener(
        private val binding: FragmentVdpBinding,
        private val vdpFragment: VdpFragment,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // One-shot: removed on its first call, then it applies the gallery padding and
            // recalculates the peek height from the now-measured tray.
            v?.removeOnLayoutChangeListener(this)
            val totalHeight =
                binding.dragHandle.height +
                    binding.infoHeader.height +
                    binding.ctaTray.height +
                    ViewUtils.dipsToPixels(4f)
            binding.galleryRecyclerView.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, totalHeight)
            }
            vdpFragment.updateBottomSheetBehavior(binding)
        }
    }
}
