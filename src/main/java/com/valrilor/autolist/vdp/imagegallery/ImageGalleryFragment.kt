/*
 * Shows a vehicle's photos in a grid and offers call, lead-form and dealer-site actions beside
 * them. State lives in an activity-scoped view model: the adapter reads photo URLs and ad info
 * from it, scrolling writes the current index back, and onStart scrolls to that index. Button taps
 * go to the view model, which answers through its LiveData; onClickActionChanged turns that answer
 * into a call, a lead form or the dealer site. A submitted lead leads to a post-lead dialog or
 * quick picks, and the adapter's ads are paused, resumed and destroyed with the fragment
 * lifecycle.
 */
package com.valrilor.autolist.vdp.imagegallery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.events.ImageGalleryEventEmitter
import com.valrilor.autolist.databinding.FragmentImageGalleryBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.PostLeadDismissalFragment
import com.valrilor.autolist.leadform.LeadFormActivity
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.onetapcontact.LeadCtaTray
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.DealerSiteActivity
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

class ImageGalleryFragment(
    // Injected values
    private val imageLoader: GlideImageLoader,
    private val imageGalleryEventEmitter: ImageGalleryEventEmitter,
    private val vehicleImageViewModelFactory: VehicleImageViewModelFactory,
    private val oneTapLeadFragmentFactory: OneTapLeadFragmentFactory,
    private val oneTapLeadEventEmitter: OneTapLeadEventEmitter,
    private val quickPicksFragmentFactory: QuickPicksFragmentFactory,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
    private val trackPhoneLeadUseCase: TrackPhoneLeadUseCase,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : BaseFragment(), LeadCtaTray.LeadCtaTrayListener {
    /**
     * Set by the component injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException, and the CTA setup, lead form and submitLead all read
     * it.
     */
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    /**
     * Kept across view destruction: onDestroyView only detaches it from the RecyclerView, and
     * onDestroy destroys its ads and clears it, so a recreated view reuses the same adapter.
     */
    private var imageGalleryAdapter: ImageGalleryAdapter? = null
    /**
     * Scoped to the host activity, so the current index, phone, vehicle and CTA state outlive this
     * fragment's view and are shared with the activity.
     */
    private val vehicleImageViewModel by activityViewModels<VehicleImageViewModel> { vehicleImageViewModelFactory }

    /**
     * Used only by the LeadFormActivity path of startLeadFormForResult; a RESULT_OK result
     * continues in handlePostLead.
     */
    private val leadActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onLeadActivityResult(result) }

    // Permission requests-related logic
    init {
        // Result launchers must be registered before the fragment is created, so this happens in
        // the constructor's init block rather than in a lifecycle callback.
        callPhonePermissionResultHandler =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                onCallPermissionResult(isGranted)
            }
    }

    private val itemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            // Adds space in pixels from dp values: at density 2.0 the top gap is 16 px and each
            // side gets 8 px; at 2.625 they become 21 and 11 px after rounding.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                val screenDensity = view.context.resources.displayMetrics.density
                val verticalPadding = (8 * screenDensity).roundToInt()
                val horizontalPadding = (4 * screenDensity).roundToInt()

                outRect.top = verticalPadding

                parent.layoutManager?.let { layoutManager ->
                    val spanCount = (layoutManager as? GridLayoutManager)?.spanCount ?: 0
                    val isGridLayout = spanCount > 1
                    if (isGridLayout) {
                        outRect.left = horizontalPadding
                        outRect.right = horizontalPadding
                    }
                }
            }
        }

    /**
     * The permission result can arrive when the fragment is no longer added, so it is logged first
     * and only acted on while attached and a phone number is known.
     */
    private fun onCallPermissionResult(isGranted: Boolean) {
        logPermissionRequestResult(isGranted, Manifest.permission.CALL_PHONE)

        val isOnScreen = isAdded
        if (!isOnScreen) return

        vehicleImageViewModel.phone?.let { phoneNumber ->
            handlePhoneIntent(phoneNumber, false)
        }
    }

    /**
     * One-tap contact is offered only when the view model allows it and the feature flag does not
     * hide that flow.
     */
    private fun configureCtaButtons(binding: FragmentImageGalleryBinding) =
        binding.ctaControls.setupCtaButtons(
            primaryCtaAction = vehicleImageViewModel.ctaAction,
            phone = vehicleImageViewModel.phone,
            isOneTapEligible = vehicleImageViewModel.showOneTap() && !featureFlagsManager.hideOneTapContactFlow,
        )

    /**
     * Buttons and the listener are set up in every orientation, but in rotated landscape the tray
     * is hidden and the one-tap and edit-contact observers are never registered, so those events
     * are ignored there.
     */
    private fun configureCtaTray(binding: FragmentImageGalleryBinding) {
        configureCtaButtons(binding)

        binding.ctaControls.listener = this
        val isRotatedLandscape = ViewUtils.isRotatedLandscape()
        if (isRotatedLandscape) {
            binding.ctaControls.visibility = View.GONE
            return
        }

        vehicleImageViewModel.launch1TapExperience.observe(viewLifecycleOwner, ::onOneTapExperienceChanged)
        vehicleImageViewModel.launchEditContactInfo.observe(viewLifecycleOwner, ::onLeadFormConfirmed)
    }

    private fun onOneTapExperienceChanged(isLaunching: Boolean) {
        launch1TapDialog(isLaunching)
    }

    private fun onLeadFormConfirmed(isConfirmed: Boolean) {
        if (isConfirmed) {
            startLeadFormForResult()
        }
    }

    /**
     * With the valuation flow on, a dismissal dialog is shown and quick picks wait for its
     * fragment result; otherwise quick picks open at once with the lead from the result Intent, if
     * any. Both branches mark the one-tap flow as finished.
     */
    private fun handlePostLead(data: Intent?) {
        if (vehicleValuationStatusManager.shouldShowVoFlow) {
            PostLeadDismissalFragment.newInstance("vdp_gallery_view")
                .show(parentFragmentManager, DIALOG_TAG)
            setFragmentResultListener(POST_LEAD_DISMISSAL_KEY, ::onPostLeadResult)
        } else {
            launchQuickPicks(false, data?.getParcelableExtra("leadKey"))
        }
        vehicleImageViewModel.onOneTapFinished(true)
    }

    /**
     * Quick picks opened here hide the lead confirmation and pass no lead, so launchQuickPicks
     * falls back to the vehicle.
     */
    private fun onPostLeadResult(
        @Suppress("UNUSED_PARAMETER") key: String,
        @Suppress("UNUSED_PARAMETER") result: Bundle,
    ) {
        launchQuickPicks(true, null)
    }

    /**
     * A false value or a missing vehicle shows nothing.
     */
    private fun launch1TapDialog(shouldDisplay: Boolean) {
        val vehicle = vehicleImageViewModel.vehicle
        if (shouldDisplay && vehicle != null) {
            oneTapLeadFragmentFactory
                .instantiate(vehicle, "vdp_gallery_view")
                .show(parentFragmentManager, DIALOG_TAG)
        }
    }

    private fun launchQuickPicks(
        hideLeadConfirmation: Boolean,
        lead: Lead?,
    ) {
        // A lead takes priority; without one the vehicle is used, and with neither no dialog is
        // shown. For example, a null lead and a loaded vehicle go through instantiateWithVehicle.
        val picks =
            lead?.let {
                quickPicksFragmentFactory.instantiate(it, hideLeadConfirmation)
            } ?: vehicleImageViewModel.vehicle?.let {
                quickPicksFragmentFactory.instantiateWithVehicle(it, "vdp_gallery_view", hideLeadConfirmation)
            }
        picks?.show(parentFragmentManager, DIALOG_TAG)
    }

    private fun onLeadActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handlePostLead(result.data)
        }
    }

    private fun onClickActionChanged(clickAction: CtaAction) {
        when (clickAction) {
            // The tracking call runs on the injected context inside lifecycleScope and is skipped
            // when no vehicle is loaded, but the phone intent is still handled whenever a number
            // exists.
            CtaAction.CALL -> vehicleImageViewModel.phone?.let { phone ->
                vehicleImageViewModel.vehicle?.let { vehicle ->
                    lifecycleScope.launch(coroutineContext) {
                        trackPhoneLeadUseCase.execute(vehicle, "VDP_STANDARD")
                    }
                }
                handlePhoneIntent(phone, true)
            }
            CtaAction.LEAD_SUBMIT -> startLeadFormForResult()
            CtaAction.CLICK_OFF -> startDealerSiteActivity()
            CtaAction.SUBMITTED -> {
                // Rebinds the existing view rather than keeping a binding field, to refresh the
                // buttons after a submission; clickResponse is observed with the view lifecycle,
                // so requireView has a view here.
                val galleryBinding = FragmentImageGalleryBinding.bind(requireView())
                configureCtaButtons(galleryBinding)
            }
            else -> {}
        }
    }

    private fun onLeadSubmittedResult(
        @Suppress("UNUSED_PARAMETER") key: String,
        result: Bundle,
    ) {
        // A bundle without this key reads as false, so only an explicit true marks the one-tap
        // flow as finished.
        val wasSubmitted = result.getBoolean(LEAD_SUBMITTED_KEY)
        if (wasSubmitted) {
            vehicleImageViewModel.onOneTapFinished(true)
        }
    }

    private fun startDealerSiteActivity() {
        val intent = Intent(activity, DealerSiteActivity::class.java)
        intent.data = Uri.parse(vehicleImageViewModel.dealerUrl)
        intent.putExtra("vehicle", vehicleImageViewModel.vehicle)
        startActivity(intent)
    }

    private fun startLeadFormForResult() {
        // The bottom sheet reports back through LEAD_FORM_BOTTOM_SHEET_RESULT and is skipped
        // without a vehicle; the activity is launched even with a null vehicle and reports back
        // through leadActivityLauncher.
        if (featureFlagsManager.showUpdatedLeadForm) {
            vehicleImageViewModel.vehicle?.let { vehicle ->
                LeadFormBottomSheet.newInstance(vehicle = vehicle, presentingPage = getLeadSourcePage())
                    .show(parentFragmentManager, DIALOG_TAG)
            }
        } else {
            val intent =
                LeadFormActivity.getLeadFormActivityIntent(
                    requireActivity(),
                    vehicleImageViewModel.vehicle?.vin,
                    vehicleImageViewModel.vehicle,
                    getLeadSourcePage(),
                )
            leadActivityLauncher.launch(intent)
        }
    }

    override fun getLeadSourcePage(): String = "vdp_gallery_view"

    // Lifecycle callbacks and subscriptions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, and featureFlagsManager is unusable until this line
        // runs.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The fragment manager attaches the root itself, so it is not attached to the container
        // here.
        val binding = FragmentImageGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val galleryBinding = FragmentImageGalleryBinding.bind(view)

        configureCtaTray(galleryBinding)

        val recyclerView = galleryBinding.galleryRecyclerView
        recyclerView.setHasFixedSize(true)

        // Only a new fragment instance builds an adapter; the host activity becomes its
        // interaction listener when it implements the interface, and null otherwise.
        if (imageGalleryAdapter == null) {
            val listener = activity as? ImageGalleryAdapter.ImageInteractionListener
            imageGalleryAdapter =
                ImageGalleryAdapter(listener, vehicleImageViewModel.photoUrls, imageLoader, vehicleImageViewModel.adInfo, recyclerView.context, R.drawable.vehicle_placeholder_image)
        }
        recyclerView.adapter = imageGalleryAdapter

        // The span count comes from resources, so it can change with the configuration, and it
        // decides whether itemDecoration adds side padding.
        val spanCount = recyclerView.resources.getInteger(R.integer.photo_grid_span_count)
        val layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        recyclerView.layoutManager = layoutManager

        val scrollListener = ImageGalleryScrollListener()
        galleryBinding.galleryRecyclerView.addOnScrollListener(scrollListener)

        // The anchor name is set only while the host activity's postponed enter transition is
        // started, then removed from the view.
        recyclerView.transitionName = TRANSITION_NAME
        requireActivity().startPostponedEnterTransition()
        recyclerView.transitionName = null
        recyclerView.addItemDecoration(itemDecoration)

        imageGalleryEventEmitter.logImageGalleryView("vdp_gallery_view", ViewUtils.isTablet())

        // Every view model click response is turned into an action while this view exists.
        vehicleImageViewModel.clickResponse.observe(viewLifecycleOwner) {
            onClickActionChanged(it)
        }

        // Submissions from the LeadFormBottomSheet arrive here.
        setFragmentResultListener(
            LEAD_FORM_BOTTOM_SHEET_RESULT,
            ::onLeadSubmittedResult,
        )
    }

    override fun onStart() {
        super.onStart()

        val galleryBinding = FragmentImageGalleryBinding.bind(requireView())
        val recyclerView = galleryBinding.galleryRecyclerView
        // The index counts ad items as well as photos, matching the adapter positions the scroll
        // listener stores.
        val currentIndexToScroll = vehicleImageViewModel.currentIndexIncludingAds
        recyclerView.scrollToPosition(currentIndexToScroll)
    }

    override fun onResume() {
        super.onResume()
        imageGalleryAdapter?.resumeAds()
    }

    override fun onPause() {
        super.onPause()
        // If we're sent to the background, then we want to pause the ads.
        imageGalleryAdapter?.pauseAds()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old RecyclerView be released while the fragment keeps the
        // adapter for its next view.
        FragmentImageGalleryBinding.bind(requireView()).galleryRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ads are destroyed before the reference is dropped so the adapter cannot keep them alive
        // after the fragment ends.
        imageGalleryAdapter?.destroyAds()
        imageGalleryAdapter = null
        super.onDestroy()
    }

    // Interface callbacks
    override fun callPhone(askPermission: Boolean) {
        // The view model gets the click, and the fragment acts on its reply through clickResponse.
        vehicleImageViewModel.onCallButtonClick()
    }

    override fun submitLead() {
        // Logs the tap with the vehicle's tracking params, or null when no vehicle is loaded.
        vehicleImageViewModel.onSubmitLeadClick(featureFlagsManager.hideOneTapContactFlow)
        vehicleImageViewModel.vehicle.let { vehicle ->
            oneTapLeadEventEmitter.logOneTapContactTap(getLeadSourcePage(), vehicle?.trackingParams)
        }
    }

    override fun editContactInfo() {
        vehicleImageViewModel.onEditInfoClick()
        vehicleImageViewModel.vehicle.let { vehicle ->
            oneTapLeadEventEmitter.logEditInfoTap(getLeadSourcePage(), vehicle?.trackingParams)
        }
    }

    override fun clickOff() {
        vehicleImageViewModel.onClickOffClick()
    }

    /**
     * Declared inner so it can reach requireView and the shared view model.
     */
    inner class ImageGalleryScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Keeps the view model's current image index in step with the first visible item while the user scrolls.
         */
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(recyclerView, dx, dy)

            val galleryBinding = FragmentImageGalleryBinding.bind(requireView())
            val layoutManager = galleryBinding.galleryRecyclerView.layoutManager as? GridLayoutManager
            val newFirstVisibleIndex = layoutManager?.findFirstVisibleItemPosition()
            // Writes only when the first visible position changes; for example, moving from 4 to 6
            // calls updateCurrentIndices(6, true), while small scrolls within one row cost
            // nothing.
            if (newFirstVisibleIndex != null &&
                newFirstVisibleIndex != vehicleImageViewModel.currentIndexIncludingAds
            ) {
                vehicleImageViewModel.updateCurrentIndices(newFirstVisibleIndex, pageIncludesAds = true)
            }
        }
    }

    companion object {
        /**
         * Every dialog this fragment shows uses this one tag.
         */
        private const val DIALOG_TAG = "dialog"
        private const val POST_LEAD_DISMISSAL_KEY = "PostLeadDismissalKey"
        private const val TRANSITION_NAME = "TransitionAnchor"
        private const val LEAD_SUBMITTED_KEY = "lead_submitted"
        private const val LEAD_FORM_BOTTOM_SHEET_RESULT = "lead_form_bottom_sheet_result"
    }
}
