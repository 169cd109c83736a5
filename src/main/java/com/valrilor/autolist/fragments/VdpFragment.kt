/*
 * Shows the detail page for one vehicle, identified by a vin and optionally seeded with a partial
 * vehicle from search results. VehicleViewModel loads the vehicle and publishes its
 * vehicleLoadState; the fragment reacts by showing a loading screen, partial search data, the full
 * vehicle, a not-found dialog or a connection error. A full render fills the static views,
 * inflates the features, seller and similar-listings stubs on first use, loads three ad slots and
 * wires every contact path: the CTA tray, the contact views, an inline lead form, bottom sheets
 * and the lead form activity. Inside VdpActivity, scroll listeners drive the image parallax, the
 * toolbar collapse and the hiding of the CTA tray while the inline form is on screen. Results from
 * dialogs and lead forms come back through parentFragmentManager fragment-result keys, and setData
 * can switch the same view to another vin.
 */
package com.valrilor.autolist.fragments

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.ViewModelProvider

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.ads.AdSlot
import com.valrilor.autolist.ads.AdUtils
import com.valrilor.autolist.ads.AutolistAd
import com.valrilor.autolist.ads.StaticAdObserver
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.baseactivities.SplitVdpActivity
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleViewModelFactory
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.events.VdpEventEmitter
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ConnectionErrorLayoutFullscreenBinding
import com.valrilor.autolist.databinding.FragmentVdpBinding
import com.valrilor.autolist.databinding.VdpImageCarouselBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.leadform.FirebaseSignInUseCase
import com.valrilor.autolist.leadform.LeadForm
import com.valrilor.autolist.leadform.LeadFormActivity
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.leadform.LeadFormSubmissionService
import com.valrilor.autolist.leadform.NewLeadForm
import com.valrilor.autolist.models.BuyerIntelligence
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.onetapcontact.LeadCtaTray
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory
import com.valrilor.autolist.services.leadposting.LeadStatus
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase
import com.valrilor.autolist.services.workers.WorkerManager
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentActivity
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.UserEngagementManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.BasicInfoView
import com.valrilor.autolist.vdp.BuyerIntelligenceInfoFragment
import com.valrilor.autolist.vdp.BuyerIntelligenceView
import com.valrilor.autolist.vdp.DealerSiteActivity
import com.valrilor.autolist.vdp.FeaturesViewHolder
import com.valrilor.autolist.vdp.LinkInteractionListener
import com.valrilor.autolist.vdp.MarketComparison
import com.valrilor.autolist.vdp.MissingVehicleHandler
import com.valrilor.autolist.vdp.MonthlyPaymentClickListener
import com.valrilor.autolist.vdp.OnToolbarChangeListener
import com.valrilor.autolist.vdp.OpenLeadFormSubmissionListener
import com.valrilor.autolist.vdp.SellerInfoListener
import com.valrilor.autolist.vdp.SellerInfoViewHolder
import com.valrilor.autolist.vdp.VdpActivity
import com.valrilor.autolist.vdp.VdpDetailsView
import com.valrilor.autolist.vdp.VdpSimilarListingsViewHolder
import com.valrilor.autolist.vdp.imagegallery.VehicleImageActivity
import com.valrilor.autolist.views.BadgesView
import com.valrilor.autolist.views.ConnectionErrorView
import com.valrilor.autolist.views.FavoriteControl
import com.valrilor.autolist.views.FavoriteIcon
import com.valrilor.autolist.views.ImageCarouselView
import com.valrilor.autolist.views.VehicleContactView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.common.base.Strings

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.inject.Inject

import org.apache.commons.lang3.exception.ExceptionUtils

import com.bumptech.glide.request.RequestOptions
import o0.a_2

/**
 * The class is open, but getVin is its only open member; isShowingVin compares against getVin, so
 * a subclass that overrides it changes which vin this fragment reports as shown.
 */
open class VdpFragment : BaseFragment() {

    private lateinit var badgesView: BadgesView
    /**
     * Holds the last successful client.buyerIntelligence result. It is written into the saved
     * state and restored in onCreateView, and setData resets it to null when the vin changes.
     */
    private var buyerIntelligence: BuyerIntelligence? = null
    private lateinit var buyerIntelligenceView: BuyerIntelligenceView
    private lateinit var connectionErrorLayout: ConnectionErrorView
    private lateinit var contactView: VehicleContactView
    private lateinit var ctaTray: LeadCtaTray
    private lateinit var emptyLayout: View
    private lateinit var favoriteIcon: FavoriteIcon
    private lateinit var featuresStub: ViewStub
    private lateinit var imageCarouselView: ImageCarouselView
    private lateinit var inactiveLayout: View
    /**
     * This expansion flag and the three at 144–146 are saved and restored with instance state, and
     * setData resets all of them to false for a new vin.
     */
    private var intelligenceExpanded = false
    /**
     * Tracks whether the host toolbar is collapsed. It is written only through
     * setToolbarCollapseState and by the first global layout. While it is true, updateToolbarState
     * stops moving the parallax image and the white cover.
     */
    private var isToolbarCollapsed = false
    /**
     * Holds the scroll Y of the previous scroll event. updateToolbarState compares it with the new
     * value to tell the scroll direction, and after a restore the first global layout uses it to
     * decide whether the toolbar starts collapsed.
     */
    private var lastYPosition: Int = 0
    private lateinit var linkInteractionListener: LinkInteractionListener
    private lateinit var loadingLayout: View
    private lateinit var mainContent: ScrollView
    private var missingVehicleHandler: MissingVehicleHandler? = null
    private lateinit var newLeadForm: NewLeadForm
    /**
     * Stays null until the first full vehicle load runs updateClickListenersWithVehicle. The
     * CALL_PHONE permission launcher registered in onCreate forwards the grant result to it.
     */
    private var onPermissionGrantedConsumer: a_2<Boolean>? = null
    /**
     * Rebuilt on each full load so that it captures that vehicle. shareVehicle does nothing while
     * it is null.
     */
    private var onShareListener: Runnable? = null
    private lateinit var openLeadForm: LeadForm
    private lateinit var openLeadFormContainer: LinearLayout
    private var openLeadFormListener: OpenLeadFormSubmissionListener? = null
    private lateinit var placeholderImage: ImageView
    private lateinit var shareIcon: ImageView
    private lateinit var similarListingsStub: ViewStub
    /**
     * The scroll offset past which the toolbar collapses: the carousel's measured height minus the
     * toolbar height. For example, a 600px carousel and a 168px toolbar give 432.
     */
    private var toolbarCollapseY: Int = 0
    /**
     * This is the host activity when it implements OnToolbarChangeListener, and onDetach sets it
     * back to null.
     */
    private var toolbarListener: OnToolbarChangeListener? = null
    private lateinit var vdpDetailsView: VdpDetailsView
    private lateinit var vehicleViewModel: VehicleViewModel
    /**
     * Holds the vin currently shown. It comes from the arguments, the restored state or setData,
     * and when it is null or empty, loading stops and the empty layout is shown.
     */
    private var vin: String? = null
    private lateinit var whiteCover: View
    /**
     * Ensures that logOpenLeadFormView fires once per fragment instance. setData does not reset
     * it, so a vin switch does not log the event again.
     */
    var openLeadFormEventEmitted: Boolean = false
    private var shouldHideFavoriteIcon = false

    private var detailsExpanded = false
    private var descriptionExpanded = false
    private var featuresExpanded = false

    private lateinit var basicInfoView: BasicInfoView

    /**
     * Holds the top, middle and bottom ad views in that order. onCreateView builds the array and
     * onDestroyView clears it, so destroyAds does nothing between those two calls.
     */
    private var allAds: Array<AutolistAd>? = null
    private lateinit var sellerInfoStub: ViewStub
    /**
     * Inflated from its stub the first time a vehicle renders. Because renderSellerInfo returns
     * early once this is set, the seller section keeps the first vehicle it was built with for the
     * life of the view.
     */
    private var sellerInfoViewHolder: SellerInfoViewHolder? = null
    private lateinit var adBottom: AutolistAd
    private lateinit var adMiddle: AutolistAd
    private lateinit var adTop: AutolistAd
    /**
     * Set lazily by renderFeatures. Whether its container is visible decides whether loadAds fills
     * the bottom ad slot.
     */
    private var featuresViewHolder: FeaturesViewHolder? = null
    private var vdpSimilarListingsViewHolder: VdpSimilarListingsViewHolder? = null
    /**
     * A non-null value means the scroll observers are already installed; setScrollViewListeners
     * checks it so it never adds a second listener.
     */
    private var scrollViewAttachStateListener: View.OnAttachStateChangeListener? = null

    /**
     * The partial vehicle passed in from search results. It is given to loadVehicle as the seed
     * for the full load.
     */
    private var searchVehicle: Vehicle? = null
    private lateinit var splitVdpImageGradient: View

    @Inject
    lateinit var adUtils: AdUtils
    @Inject
    lateinit var client: Client
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager
    @Inject
    lateinit var firebaseSignInUseCase: FirebaseSignInUseCase
    @Inject
    lateinit var glideImageLoader: GlideImageLoader
    @Inject
    lateinit var leadFormSubmissionService: LeadFormSubmissionService
    @Inject
    lateinit var leadTrackingBuilder: LeadTrackingBuilder
    @Inject
    lateinit var leadTrayEventEmitter: OneTapLeadEventEmitter
    @Inject
    lateinit var oneTapLeadFragmentFactory: OneTapLeadFragmentFactory
    @Inject
    lateinit var trackPhoneLeadUseCase: TrackPhoneLeadUseCase
    @Inject
    lateinit var userEngagementManager: UserEngagementManager
    @Inject
    lateinit var vdpEventEmitter: VdpEventEmitter
    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject
    lateinit var vehicleViewModelFactory: VehicleViewModelFactory
    @Inject
    lateinit var workerManager: WorkerManager

    /**
     * The buyer intelligence view is built in code and inserted at index 5 of vdpItemList, so
     * where it appears depends on the first five children of that layout.
     */
    private fun bindBuyerIntelligenceView(binding: FragmentVdpBinding) {
        buyerIntelligenceView = createBuyerIntelligenceView()
        binding.vdpItemList.addView(buyerIntelligenceView, 5)
    }

    private fun bindImageCarouselViews(binding: FragmentVdpBinding) {
        val imageCarousel: VdpImageCarouselBinding = binding.imageCarousel
        placeholderImage = imageCarousel.placeholderVehicleImage
        imageCarouselView = imageCarousel.imageCarouselView
        whiteCover = imageCarousel.viewWhiteImageCover
        badgesView = imageCarousel.badgesView
        favoriteIcon = imageCarousel.vdpFavoriteIcon
        shareIcon = imageCarousel.imageViewShare
        splitVdpImageGradient = imageCarousel.splitVdpImageGradient
    }

    /**
     * Continue only fades out the inactive-listing overlay, while leave goes back through
     * onInactiveLeave.
     */
    private fun bindInactiveLayout(binding: FragmentVdpBinding) {
        inactiveLayout = binding.inactiveLayout.root
        binding.inactiveLayout.run {
            vdpInactiveLeave.setOnClickListener { onInactiveLeave(it) }
            vdpInactiveContinue.setOnClickListener { onInactiveContinue(it) }
        }
    }

    private fun bindIncludedViews(binding: FragmentVdpBinding) {
        bindImageCarouselViews(binding)
        bindInactiveLayout(binding)
    }

    /**
     * Caches every view that later methods reach through lateinit fields. It must run before
     * anything else touches the views, which is why onCreateView calls it first.
     */
    private fun bindViews(binding: FragmentVdpBinding) {
        mainContent = binding.mainContent
        loadingLayout = binding.loadingLayoutFullscreen.root
        connectionErrorLayout = binding.connectionErrorLayoutFullscreen
        contactView = binding.vdpContactView
        emptyLayout = binding.vdpEmptyLayout
        ctaTray = binding.ctaTray
        openLeadFormContainer = binding.openLeadFormContainer
        openLeadForm = binding.openLeadForm
        newLeadForm = binding.newLeadForm
        featuresStub = binding.vdpFeaturesStub
        sellerInfoStub = binding.vdpSellerInfoStub
        similarListingsStub = binding.vdpSimilarListings
        adTop = binding.vdpAdTop
        adMiddle = binding.vdpAdMiddle
        adBottom = binding.vdpAdBottom
        vdpDetailsView = binding.vdpDetails
        bindBuyerIntelligenceView(binding)
        basicInfoView = binding.vdpBasicInfo
        bindIncludedViews(binding)
        // The retry button sits in an included layout, so a binding is made over that view just to
        // reach it. Tapping it reloads the vin without a seed vehicle.
        val retryButton = ConnectionErrorLayoutFullscreenBinding.bind(binding.connectionErrorLayoutFullscreen).buttonRetry
        retryButton.setOnClickListener { onRetryButtonClick(it) }
    }

    /**
     * Runs only when the fragment is attached and the vehicle has a phone number. isFromCTA is
     * passed straight on: the tray supplies its own flag, the contact listeners pass true and the
     * permission callback passes false. Each call logs a click and tracks a phone lead with the
     * "VDP_STANDARD" source.
     */
    private fun callPhone(vehicle: Vehicle?, isFromCTA: Boolean) {
        if (isAdded && vehicle != null && vehicle.phone != null) {
            handlePhoneIntent(vehicle.phone, isFromCTA)
            analytics.trackEvent("vdp_interaction", "call_button_click", null, null)
            trackPhoneLeadUseCase.executeInGlobalScope(vehicle, "VDP_STANDARD")
        }
    }

    /**
     * Logs a click-off conversion for the vin before it opens the dealer listing URL in
     * DealerSiteActivity.
     */
    private fun clickOff(vehicle: Vehicle) {
        if (isAdded) {
            val vin = vehicle.vin
            analytics.trackClickOffConversion(vin)
            startDealerSiteActivity(vehicleDisplayUtils.getClickOffListingUrl(vin, "android_vdp_click_off"))
        }
    }

    /**
     * The returned callback ignores the error detail and just hides the ad that failed to load.
     */
    private fun createAdLoadFailedCallback(ad: AutolistAd): (AutolistAd.AdLoadError) -> Unit {
        return {
            ad.hide(false)
        }
    }

    /**
     * Keeps the scroll position sensible as expandable sections open and close. Each method
     * measures inside mainContent.post, so the values reflect the layout after the change.
     */
    private fun createAndSetLinkInteractionListener() {
        linkInteractionListener = object : LinkInteractionListener {
            override fun onCollapse(expandingSectionHeader: View) {
                // This is the header's top before the collapse relayout. Comparing it with the
                // value measured after the post gives how far the header moved.
                val todoDeleteme = ViewUtils.getRelativeTop(expandingSectionHeader, mainContent)
                mainContent.post {
                    if (isAdded) {
                        val relativeTop = ViewUtils.getRelativeTop(expandingSectionHeader, mainContent)
                        val diff = relativeTop - todoDeleteme
                        // The view scrolls only when the header now sits above the viewport. For
                        // example, a header top that goes from 1200 to 900 gives a diff of -300,
                        // and with scrollY at 1000 the view scrolls up by 300.
                        if (mainContent.scrollY > relativeTop) {
                            mainContent.scrollBy(0, diff)
                        }
                    }
                }
            }

            override fun onExpand(expandingSectionHeader: View, expandingSectionContent: View) {
                mainContent.post {
                    if (isAdded) {
                        var relativeTop = ViewUtils.getRelativeTop(expandingSectionHeader, mainContent)
                        if (activity is VdpActivity) {
                            // In VdpActivity the toolbar overlays the content, so the target is
                            // moved up by its height and the header lands just below it.
                            relativeTop -= toolbarHeight
                        }

                        // only scroll while the expanded content's bottom is still below the current scroll position
                        val bottom = ViewUtils.yValueToShowAtBottomOfScreen(expandingSectionContent)
                        // For example, a header at 1500 with a 168px toolbar gives a target of
                        // 1332. With scrollY at 1000, the view smooth-scrolls to 1332, provided
                        // the expanded content's bottom value is still greater than 1000.
                        if (mainContent.scrollY < relativeTop && bottom > mainContent.scrollY) {
                            mainContent.smoothScrollTo(0, relativeTop)
                        }
                    }
                }
            }

            override fun scrollToView(headerToScrollTo: View) {
                // The target is computed before the post, so it uses the layout as it is now.
                // Unlike onExpand, it subtracts the toolbar height in any host activity.
                val i1 = ViewUtils.getRelativeTop(headerToScrollTo, mainContent) - toolbarHeight
                mainContent.post {
                    if (isAdded) {
                        mainContent.scrollTo(0, i1)
                    }
                }
                // Every scrollToView call logs the features collapse event.
                analytics.trackEvent("vdp_interaction", "features", "collapse", null)
            }
        }
    }

    /**
     * Registers the result listener for the directions dialog with this fragment as its lifecycle
     * owner. Registering the same key again replaces the earlier listener, and only the positive
     * button starts directions to the captured vehicle.
     */
    private fun createAndSetSellerInfoListener(vehicle: Vehicle?): SellerInfoListener {
        parentFragmentManager.setFragmentResultListener(SELLER_DIRECTIONS_DIALOG_REQUEST_KEY, this) { requestKey, result ->
            val selectedAlertButton = AutolistAlertDialog.getSelectedButton(result)
            if (vehicle != null && selectedAlertButton == SelectedAlertButton.Positive) {
                getDirections(vehicle)
            }
        }
        return SellerInfoListener { showSellerDirectionsDialog() }
    }

    private fun createBuyerIntelligenceListener(): BuyerIntelligenceView.BuyerIntelligenceListener {
        return object : BuyerIntelligenceView.BuyerIntelligenceListener {
            override fun openCarfaxLink() {
                // Reads the vin field at click time rather than capturing it, so after setData the
                // link follows the new vin.
                val carfaxVin = vin
                if (isAdded && carfaxVin != null) {
                    analytics.trackEvent("vdp_interaction", "carfax", null, null)
                    startDealerSiteActivity(vehicleDisplayUtils.getCarfaxUrl(carfaxVin))
                }
            }
        }
    }

    private fun createBuyerIntelligenceView(): BuyerIntelligenceView {
        return BuyerIntelligenceView(requireContext()).apply {
            setMarketComparisonClickListener { marketComparison: MarketComparison -> showBuyerIntelligenceInfo(marketComparison) }
        }
    }

    private fun createMonthlyPaymentClickListener(): MonthlyPaymentClickListener {
        return MonthlyPaymentClickListener { showMonthlyPaymentInfo() }
    }

    /**
     * Only VdpActivity installs this. When mainContent attaches, it adds a one-shot layout
     * listener and a scroll listener, and on detach it removes the scroll listener.
     */
    private fun createScrollViewAttachStateListener(): View.OnAttachStateChangeListener {
        return object : View.OnAttachStateChangeListener {
            /**
             * Kept so that the same listener instance can be removed in onViewDetachedFromWindow.
             */
            private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

            /**
             * Removes itself on the first layout, once the carousel has been measured, then
             * derives toolbarCollapseY and the starting collapse state. For example, with
             * lastYPosition 500 and toolbarCollapseY 432, the toolbar starts collapsed.
             */
            private fun createGlobalLayoutListener(view: View): ViewTreeObserver.OnGlobalLayoutListener {
                return object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (isAdded) {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            toolbarCollapseY = imageCarouselView.measuredHeight - toolbarHeight
                            isToolbarCollapsed = lastYPosition > toolbarCollapseY

                            if (toolbarListener != null) {
                                setToolbarCollapseState(isToolbarCollapsed)
                            }
                        }
                    }
                }
            }

            /**
             * The scroll view's drawing rect is the visible window in its content coordinates. The
             * form counts as visible once the window's bottom passes the form's top plus the tray
             * height and the window's top is above the form's bottom. For example, with the form
             * top at 2000 and a 150px tray, a window of 1000–2100 is out and 1100–2200 is in.
             */
            private fun isOpenLeadFormInView(view: View): Boolean {
                val drawingRect = Rect()
                view.getDrawingRect(drawingRect)
                val ctaTrayHeight = ctaTray.height

                val b1 = drawingRect.bottom > openLeadFormContainer.top + ctaTrayHeight
                val b2 = drawingRect.top < openLeadFormContainer.bottom
                return b1 && b2
            }

            override fun onViewAttachedToWindow(view: View) {
                val observer = view.viewTreeObserver
                // A dead observer cannot take listeners, so attaching stops there without adding
                // any.
                if (!observer.isAlive) {
                    return
                }
                observer.addOnGlobalLayoutListener(createGlobalLayoutListener(view))
                // hide the CTA tray while the open lead form is on screen, show it again otherwise
                scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                    if (!isAdded) {
                        return@OnScrollChangedListener
                    }
                    // Each scroll event updates the toolbar and parallax, then hides the CTA tray
                    // while the inline form is visible on screen or fades it back in otherwise.
                    val scrollY = view.scrollY
                    updateToolbarState(scrollY)
                    val shouldCloseLeadTray = (
                        openLeadFormContainer.visibility == View.VISIBLE
                            && isOpenLeadFormInView(view)
                    )
                    if (shouldCloseLeadTray) {
                        handleOpenLeadFormInView()
                    } else if (ctaTray.visibility != View.VISIBLE) {
                        ab.c_2.q(emptyArray<Any>())
                        animationUtils.fadeViewIn(ctaTray)
                    }

                    // This must come after updateToolbarState, which still needs the previous
                    // position to work out the scroll direction.
                    lastYPosition = scrollY
                }
                observer.addOnScrollChangedListener(scrollChangedListener)
            }

            /**
             * Only the scroll listener needs removing here, because the layout listener has
             * already removed itself on the first layout.
             */
            override fun onViewDetachedFromWindow(view: View) {
                val observer = view.viewTreeObserver
                observer.removeOnScrollChangedListener(scrollChangedListener)
                scrollChangedListener = null
            }
        }
    }

    /**
     * Calls destroyAd(true) on each slot. setData calls this before loading a new vin.
     */
    private fun destroyAds() {
        allAds?.let {
            for (ad in it) {
                ad.destroyAd(true)
            }
        }
    }

    private fun editContactInfo(vehicle: Vehicle?) {
        val trackingParams = vehicle?.trackingParams
        leadTrayEventEmitter.logEditInfoTap("vdp", trackingParams)
        launchLeadFormForResult(vehicle)
    }

    /**
     * When the address is empty but lat and lon exist, the result is the raw pair, such as
     * "40.7,-74.0". Otherwise the full address is URL-encoded in UTF-8, and if encoding throws,
     * the unencoded address is used.
     */
    private fun getLocationOrLatLonString(vehicle: Vehicle): String? {
        return if (Strings.isNullOrEmpty(vehicle.address) && vehicle.lat != null && vehicle.lon != null) {
            val lat = vehicle.lat
            val lon = vehicle.lon
            "$lat,$lon"
        } else {
            try {
                URLEncoder.encode(vehicleDisplayUtils.fullAddress(vehicle), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                vehicleDisplayUtils.fullAddress(vehicle)
            }
        }
    }

    /**
     * Returns null when no installed activity resolves the share intent, and startShare then shows
     * the error snackbar.
     */
    private fun getShareIntent(vehicle: Vehicle): Intent? {
        val subjectString = vehicleDisplayUtils.yearMakeModelString(vehicle)
        val suggestedText = vehicleDisplayUtils.getShareTextString(vehicle.vin)
        val shareActionIntent: Intent = userEngagementManager.getTextShareIntent(subjectString, suggestedText)
        return if (shareActionIntent
            .resolveActivity(AutoList.getAppContext().packageManager) != null
        ) {
            shareActionIntent
        } else null
    }

    /**
     * Resolves the theme's actionBarSize through the activity. If the attribute yields no
     * dimension, it uses the default_toolbar_height dimen, and when the fragment is not attached
     * it returns 0. The TypedArray is recycled after the read.
     */
    private val toolbarHeight: Int
        get() {
            if (isAdded && activity != null) {
                val actionBarSize = intArrayOf(android.R.attr.actionBarSize)
                val array: TypedArray = activity!!.obtainStyledAttributes(TypedValue().data, actionBarSize)
                return array.getDimensionPixelSize(0, resources.getDimensionPixelSize(R.dimen.default_toolbar_height)).also {
                    array.recycle()
                }
            }
            return 0
        }

    /**
     * Runs on every scroll event while the inline form is visible on screen. For logged-in users
     * the email field is locked, the view event is logged once, and the tray fades out only if it
     * is currently visible.
     */
    private fun handleOpenLeadFormInView() {
        if (userManager.isLoggedIn) {
            openLeadForm.disableEmailEdit()
        }

        if (!openLeadFormEventEmitted) {
            val vehicle = vehicleViewModel.getBestVehicle()
            val trackingParams = vehicle?.trackingParams
            vdpEventEmitter.logOpenLeadFormView(trackingParams)
            openLeadFormEventEmitted = true
        }

        if (ctaTray.visibility == View.VISIBLE) {
            ab.c_2.q(emptyArray<Any>())
            animationUtils.fadeViewOut(ctaTray)
        }
    }

    /**
     * Does the host-specific setup: VdpActivity gets the guarded scroll listeners, and
     * SplitVdpActivity shows the image gradient and the share icon. The vin is marked as viewed
     * through a post, and the isInitialized check covers setData calls that arrive before the view
     * exists.
     */
    private fun initializeVdp(vehicle: Vehicle?) {
        when (activity) {
            is VdpActivity -> {
                setScrollViewListeners()
            }
            is SplitVdpActivity -> {
                splitVdpImageGradient.visibility = View.VISIBLE
                shareIcon.visibility = View.VISIBLE
            }
        }
        loadVehicle(vehicle)
        if (vin != null && this::mainContent.isInitialized) {
            mainContent.post { markVinViewed() }
        }
    }

    /**
     * Passes the current carousel index, the primary CTA action and the vehicle, and runs a
     * shared-element transition from the carousel under the name "TransitionAnchor".
     */
    private fun launchFullScreenImageCarousel(vehicle: Vehicle?) {
        if (isAdded && vehicle != null) {
            val intent = Intent(activity, VehicleImageActivity::class.java)
            intent.putExtra("transitionIndexWithoutAds", imageCarouselView.currentItem)
            intent.putExtra("ctaAction", vehicleViewModel.getPrimaryCtaAction(vehicle))
            intent.putExtra(VEHICLE_EXTRA, vehicle)
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity, imageCarouselView, "TransitionAnchor"
            )
            startActivity(intent, options.toBundle())
        }
    }

    private fun launchLeadFormForResult(vehicle: Vehicle?) {
        // When the vin is null or empty, this records a non-fatal exception and opens no form.
        if (Strings.isNullOrEmpty(vin)) {
            ab.c_2.F(emptyArray<Any>())
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Exception("Attempted to start lead form with null vin"))
            return
        }
        // The feature flag picks between the bottom sheet and LeadFormActivity. The activity path
        // launches through the host's leadFormResultLauncher, so the host must be a BaseActivity.
        if (featureFlagsManager.getShowUpdatedLeadForm()) {
            LeadFormBottomSheet.newInstance(
                vehicle,
                "vdp",
                false,
            ).show(parentFragmentManager, "dialog")
        } else {
            val activity = requireActivity() as BaseActivity
            val intent = LeadFormActivity.getLeadFormActivityIntent(
                activity,
                vehicle!!.vin,
                vehicle,
                "vdp"
            )
            activity.leadFormResultLauncher.launch(intent)
        }
    }

    private fun loadAd(ad: AutolistAd, adSlot: AdSlot, vehicle: Vehicle) {
        val adInfoRequestParams = vehicle.adInfo
        adUtils.loadAd(ad, adSlot, adInfoRequestParams, "vdp", createAdLoadFailedCallback(ad))
    }

    /**
     * When the vehicle has adInfo, the top and middle slots always load and the bottom slot loads
     * only while the features section is visible. Without adInfo every slot is hidden.
     */
    private fun loadAds(vehicle: Vehicle?) {
        if (!isAdded) {
            return
        }
        if (vehicle != null && vehicle.adInfo != null) {
            loadAd(adTop, AdSlot.MBOX1, vehicle)
            loadAd(adMiddle, AdSlot.MBOX2, vehicle)
            if (featuresViewHolder != null && featuresViewHolder!!.container.visibility == View.VISIBLE) {
                loadAd(adBottom, AdSlot.BREAKER, vehicle)
                adBottom.visibility = View.VISIBLE
            } else {
                adBottom.visibility = View.GONE
            }
        } else {
            for (ad in allAds!!) {
                ad.hide()
            }
            ab.c_2.q(emptyArray<Any>())
        }
    }

    /**
     * Does nothing except show the empty layout when there is no vin. The view's listeners are set
     * again on each call. A success stores and renders the result, while a failure is only logged.
     */
    private fun loadBuyerIntelligence() {
        if (Strings.isNullOrEmpty(vin)) {
            if (this::emptyLayout.isInitialized) {
                emptyLayout.visibility = View.VISIBLE
            }
            return
        }
        buyerIntelligenceView.setupListeners(linkInteractionListener, createBuyerIntelligenceListener())
        client.buyerIntelligence(
            vin,
            object : Client.Handler<BuyerIntelligence?> {
                override fun onSuccess(resultData: BuyerIntelligence?) {
                    buyerIntelligence = resultData
                    buyerIntelligenceView.setBuyerIntelligenceInfo(buyerIntelligence)
                    analytics.trackEvent("buyer_intelligence_load", "success", null, null)
                }

                override fun onFailure(apiError: Client.ApiError) {
                    analytics.trackEvent("buyer_intelligence_load", "failure", null, null)
                }
            }
        )
    }

    /**
     * With a vin present, this clears the error and empty layouts and asks the view model to load
     * it. The vehicle argument is only a seed and is null on retry. The outcome arrives later
     * through vehicleLoadState and onVehicleLoadStateChange.
     */
    private fun loadVehicle(vehicle: Vehicle?) {
        if (Strings.isNullOrEmpty(vin)) {
            if (this::emptyLayout.isInitialized) {
                emptyLayout.visibility = View.VISIBLE
            }
            return
        } else if (isAdded) {
            connectionErrorLayout.visibility = View.GONE
            emptyLayout.visibility = View.GONE
        }

        vehicleViewModel.loadVehicle(vin, "vdp", vehicle)
        loadBuyerIntelligence()
    }

    private fun logVdpViewEvent() {
        vin?.run {
            EventsLogger.logVdpView(this)
        }
    }

    /**
     * Records the vin in storage as viewed and sends two view events, one to analytics and one
     * through EventsLogger.
     */
    private fun markVinViewed() {
        storage.putViewedVin(vin)
        analytics.trackVDPView(vin)
        logVdpViewEvent()
    }

    /**
     * Every state except Loading hides the loading layout. Partial search data renders what it
     * can, a full vehicle renders everything, not found shows the empty layout with a dialog, and
     * any other state is treated as a connection error.
     */
    private fun onVehicleLoadStateChange(state: VehicleViewModel.VehicleLoadState) {
        when (state) {
            is VehicleViewModel.VehicleLoadState.Loading -> {
                loadingLayout.visibility = View.VISIBLE
            }
            is VehicleViewModel.VehicleLoadState.SearchVehicleLoaded -> {
                val searchVehicle = state.searchVehicle
                loadingLayout.visibility = View.GONE
                renderPartialVehicleData(searchVehicle)
            }
            is VehicleViewModel.VehicleLoadState.VehicleLoaded -> {
                val vehicle = state.vehicle
                loadingLayout.visibility = View.GONE
                onVehicleLoaded(vehicle)
            }
            is VehicleViewModel.VehicleLoadState.VehicleNotFound -> {
                loadingLayout.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
                renderDeletedVehicleDialog()
            }
            else -> {
                loadingLayout.visibility = View.GONE
                connectionErrorLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The order matters here. renderVehicle sets up the CTA buttons and views first, then either
     * the inline lead form is set up or the content is given room for a static tray, and only
     * after that are the tray and click listeners bound to this vehicle.
     */
    private fun onVehicleLoaded(vehicle: Vehicle) {
        renderVehicle(vehicle)
        toolbarListener?.setAdInfo(vehicle.adInfo)
        if (vehicle.acceptsLeads) {
            setupOpenLeadForm(vehicle)
        } else {
            updateLayoutForStaticCta()
        }
        setLeadCtaTrayListenerFor(vehicle)
        updateClickListenersWithVehicle(vehicle)
    }

    private fun renderContactLinks(vehicle: Vehicle?) {
        if (!isAdded || vehicle == null) {
            return
        }
        // The seller counts as already contacted when the primary CTA action is SUBMITTED, and
        // both contact views are updated with that state.
        val hasContactedSeller = (
            vehicleViewModel.getPrimaryCtaAction(vehicle) == CtaAction.SUBMITTED
        )
        contactView.setVehicle(vehicle, hasContactedSeller)
        sellerInfoViewHolder?.setVehicle(vehicle, hasContactedSeller)
    }

    /**
     * Dismissing the dialog tells the host's missingVehicleHandler, if there is one. The dialog
     * shows only a positive leave button.
     */
    private fun renderDeletedVehicleDialog() {
        parentFragmentManager.setFragmentResultListener(DELETED_VEHICLE_DIALOG_REQUEST_KEY, this) { requestKey, result ->
            if (missingVehicleHandler != null) missingVehicleHandler!!.onDialogDismissed()
        }
        val builder = AutolistAlertDialog.Builder()
        builder.setTitle(R.string.vdp_inactive_listing)
        builder.setPositiveButtonText(R.string.vdp_inactive_leave)
        builder.hideNegativeButton()
        builder.setRequestKey(DELETED_VEHICLE_DIALOG_REQUEST_KEY)
        builder.build().show(parentFragmentManager, "dialog")
    }

    /**
     * A ViewStub can be inflated only once, so the holder is created on the first render and later
     * renders just swap in the vehicle.
     */
    private fun renderFeatures(vehicle: Vehicle) {
        if (featuresViewHolder == null) {
            featuresViewHolder = FeaturesViewHolder(
                featuresStub.inflate(),
                animationUtils,
                analytics,
                linkInteractionListener
            )
        }
        featuresViewHolder!!.vehicle = vehicle
    }

    /**
     * Shows what the search result already holds while the full vehicle loads: the inactive
     * overlay, a high-priority placeholder photo from the cached URL, the favorite icon, basic
     * info, badges and contact links. Nothing happens once the view has gone or the fragment is
     * detached.
     */
    private fun renderPartialVehicleData(searchVehicle: Vehicle) {
        if (view == null || !isAdded) return
        setInactiveLayoutVisibility(searchVehicle.active)
        val transitionOptions = i4.d_2()
        transitionOptions.a = s7.h()
        Glide.with(this)
            .load(vehicleDisplayUtils.getCachedPhotoUrl(searchVehicle))
            .apply(PLACEHOLDER_IMAGE_OPTIONS)
            .transition(transitionOptions)
            .into(placeholderImage)
        setUpFavoriteIcon(searchVehicle)
        basicInfoView.renderBasicVehicleInfo(searchVehicle)
        basicInfoView.setMonthlyPaymentListener(createMonthlyPaymentClickListener())
        badgesView.setState(searchVehicle, false, true)
        renderContactLinks(searchVehicle)
    }

    private fun renderSellerInfo(vehicle: Vehicle?) {
        if (sellerInfoViewHolder != null || vehicle == null) {
            return
        }
        // Both an OutOfMemoryError and an InflateException are recorded. When the root cause is
        // out of memory, Glide's memory is trimmed, and in every case the seller section stays
        // absent and no exception escapes.
        try {
            sellerInfoViewHolder = SellerInfoViewHolder(
                sellerInfoStub.inflate(),
                mainContent,
                linkInteractionListener,
                createAndSetSellerInfoListener(vehicle),
                glideImageLoader
            )
            sellerInfoViewHolder?.run {
                setupUI(vehicle)
                setContactViewListener(VehicleContactListenerImpl(vehicle, "seller_snapshot"))
            }
        } catch (e: OutOfMemoryError) {
            crashlytics.recordException(e)
            val rootCause = ExceptionUtils.getRootCause(e)
            if (rootCause is OutOfMemoryError) {
                Glide.get(AutoList.getApp()).trimMemory(15)
            }
        } catch (e: InflateException) {
            crashlytics.recordException(e)
            val rootCause = ExceptionUtils.getRootCause(e)
            if (rootCause is OutOfMemoryError) {
                Glide.get(AutoList.getApp()).trimMemory(15)
            }
        }
    }

    /**
     * The stub is inflated and its listener wired only on the first call; later calls just reload
     * similar listings for the current vin. Tapping a listing goes to onSearchVehicleClick.
     */
    private fun renderSimilarListings() {
        val currentVin = vin
        if (!isAdded || currentVin == null) {
            return
        }
        if (vdpSimilarListingsViewHolder == null) {
            try {
                vdpSimilarListingsViewHolder = VdpSimilarListingsViewHolder(
                    similarListingsStub.inflate(),
                    "vdp"
                ) { vehicle: Vehicle? -> onSearchVehicleClick(vehicle!!) }
                vdpSimilarListingsViewHolder?.loadSimilarListings(currentVin)
            } catch (e: OutOfMemoryError) {
                crashlytics.recordException(e)
                val rootCause = ExceptionUtils.getRootCause(e)
                if (rootCause is OutOfMemoryError) {
                    Glide.get(AutoList.getApp()).trimMemory(15)
                }
            } catch (e: InflateException) {
                crashlytics.recordException(e)
                val rootCause = ExceptionUtils.getRootCause(e)
                if (rootCause is OutOfMemoryError) {
                    Glide.get(AutoList.getApp()).trimMemory(15)
                }
            }
        } else {
            vdpSimilarListingsViewHolder?.loadSimilarListings(currentVin)
        }
    }

    /**
     * Returns quietly when the view has not been built or the fragment is detached, and a null
     * vehicle shows the connection error. Ads load near the end, after renderFeatures, because
     * loadAds checks whether the features section is visible.
     */
    private fun renderVehicle(vehicle: Vehicle?) {
        if (!this::mainContent.isInitialized || !isAdded) {
            return
        } else if (vehicle == null) {
            connectionErrorLayout.visibility = View.VISIBLE
            return
        }
        toolbarListener?.updateToolbar(
            vehicleDisplayUtils.yearMakeModelString(vehicle),
            vehicleDisplayUtils.priceMileageLocationString(vehicle)
        )
        setInactiveLayoutVisibility(vehicle.active)
        setUpFavoriteIcon(vehicle)
        setupCtaButtons(vehicle)
        imageCarouselView.setImages(vehicle.photoUrls, true)
        imageCarouselView.setOnClickListener { launchFullScreenImageCarousel(vehicle) }
        badgesView.setState(vehicle, false, true)
        vdpDetailsView.renderVehicleDetailsRows(vehicle, linkInteractionListener)
        buyerIntelligenceView.setVehicleInfo(vehicle)
        basicInfoView.renderBasicVehicleInfo(vehicle)
        renderFeatures(vehicle)
        renderSellerInfo(vehicle)
        renderSimilarListings()
        // The description starts expanded when the vehicle has a warranty, and this value is what
        // gets saved with instance state.
        descriptionExpanded = vehicle.hasWarranty
        renderContactLinks(vehicle)
        loadAds(vehicle)
        // Logs an impression on every full render, including re-renders after setData.
        EventsLogger.logVdpListingImpression(vehicle)
    }

    private fun setInactiveLayoutVisibility(isActive: Boolean) {
        if (isActive) inactiveLayout.visibility = View.GONE else inactiveLayout.visibility = View.VISIBLE
    }

    /**
     * Binds every tray action to this vehicle, and each full load replaces the listener with one
     * for the new vehicle.
     */
    private fun setLeadCtaTrayListenerFor(vehicle: Vehicle) {
        ctaTray.setListener(object : LeadCtaTray.LeadCtaTrayListener {
            override fun callPhone(isContactView: Boolean) {
                this@VdpFragment.callPhone(vehicle, isContactView)
            }

            override fun clickOff() {
                this@VdpFragment.clickOff(vehicle)
            }

            override fun editContactInfo() {
                this@VdpFragment.editContactInfo(vehicle)
            }

            override fun getLeadSourcePage(): String {
                return "vdp"
            }

            override fun submitLead() {
                this@VdpFragment.submitLead(vehicle)
            }
        })
    }

    private fun setScrollViewListeners() {
        if (scrollViewAttachStateListener != null) {
            return
        }
        scrollViewAttachStateListener = createScrollViewAttachStateListener()
        mainContent.addOnAttachStateChangeListener(scrollViewAttachStateListener)
    }

    private fun setToolbarCollapseState(isCollapsed: Boolean) {
        toolbarListener?.toggleToolbarCollapse(isCollapsed)
        isToolbarCollapsed = isCollapsed
    }

    /**
     * Visibility comes from the shouldHideFavoriteIcon argument. A favorite listener is attached
     * only when the host activity implements FavoriteControl.OnFavoriteListener.
     */
    private fun setUpFavoriteIcon(vehicle: Vehicle?) {
        if (shouldHideFavoriteIcon) {
            favoriteIcon.visibility = View.GONE
        } else {
            favoriteIcon.visibility = View.VISIBLE
        }

        if (vehicle != null) {
            favoriteIcon.setFavoriteData(vehicle, "vdp")
        }

        if (activity is FavoriteControl.OnFavoriteListener) {
            favoriteIcon.setOnFavoriteListener(activity as FavoriteControl.OnFavoriteListener)
        }
    }

    /**
     * Adds one StaticAdObserver per ad to the view lifecycle, so the observers are tied to this
     * view and not to the fragment.
     */
    private fun setupAdObservers() {
        allAds?.iterator()?.forEach { ad ->
            viewLifecycleOwner.lifecycle.addObserver(StaticAdObserver(ad, true))
        }
    }

    private fun setupCtaButtons(vehicle: Vehicle) {
        val ctaAction = vehicleViewModel.getPrimaryCtaAction(vehicle)
        // The one-tap flow is offered only when the view model allows it and the feature flag does
        // not hide it; submitLead uses the same test.
        val shouldShowOneTap = (
            vehicleViewModel.showOneTap() && !featureFlagsManager.getHideOneTapContactFlow()
        )
        ctaTray.setupCtaButtons(ctaAction, vehicle.phone, vehicle.isDealerDirect(), shouldShowOneTap)
    }

    /**
     * Picks one of four paths from whether the lead was already submitted and which form the flag
     * selects. A submitted lead gets the chosen form in its submitted state. Otherwise the new
     * form gets a submit handler, while the old form is autofilled and gets a status listener.
     */
    private fun setupOpenLeadForm(vehicle: Vehicle) {
        openLeadFormContainer.visibility = View.VISIBLE
        if (vehicleViewModel.getPrimaryCtaAction(vehicle) == CtaAction.SUBMITTED) {
            if (featureFlagsManager.getShowUpdatedLeadForm()) {
                openLeadForm.visibility = View.GONE
                newLeadForm.visibility = View.VISIBLE
                newLeadForm.initializeState(true, true)
            } else {
                newLeadForm.visibility = View.GONE
                openLeadForm.visibility = View.VISIBLE
                openLeadForm.initializeLeadFormState(true)
            }
        } else if (featureFlagsManager.getShowUpdatedLeadForm()) {
            openLeadForm.visibility = View.GONE
            newLeadForm.visibility = View.VISIBLE
            newLeadForm.initializeState(false, true)
            newLeadForm.displayLeadForm(vehicle, "vdp", "vdp", true, storage.getLeadContactData())
            newLeadForm.setFormListener(object : NewLeadForm.FormListener {
                override fun onCloseClicked() {
                }

                override fun onEditClicked() {
                }

                // Submits through the service and posts the outcome under
                // LEAD_SUBMITTED_REQUEST_KEY. This fragment registered on the same
                // parentFragmentManager, so onLeadSubmittedResult reads the "lead_submitted" and
                // "vin" keys set here.
                override fun onSubmitForm(formData: NewLeadForm.LeadFormData, vehicle: Vehicle) {
                    val lead = leadFormSubmissionService.submitLeadForm(formData, vehicle, "vdp", "vdp")
                    val fragmentArgs = Bundle()
                    fragmentArgs.putBoolean("lead_submitted", true)
                    fragmentArgs.putString("vin", lead.vin)
                    fragmentArgs.putParcelable("lead", lead)
                    parentFragmentManager.setFragmentResult(LEAD_SUBMITTED_REQUEST_KEY, fragmentArgs)
                }
            })
        } else {
            newLeadForm.visibility = View.GONE
            openLeadForm.visibility = View.VISIBLE
            showAndAutofillOpenLeadForm(vehicle)
            openLeadForm.setLeadSubmissionListener(object : LeadForm.LeadSubmissionListener {
                // The host's loading UI turns on for the attempt and off again in onStatusChanged.
                override fun onLeadSubmissionAttempt(lead: Lead) {
                    openLeadFormListener?.updateLoadingUI(true)
                    firebaseSignInUseCase.signInWithLead(lead)
                }

                // Any status change schedules the post-purchase notification and refreshes the
                // views through notifyVehicleChanged.
                override fun onStatusChanged(status: LeadStatus) {
                    workerManager.schedulePostPurchaseVocNotification(vehicle)
                    openLeadFormListener?.updateLoadingUI(false)
                    notifyVehicleChanged()
                }
            })
        }
    }

    private fun showAndAutofillOpenLeadForm(vehicle: Vehicle) {
        openLeadForm.initializeLeadFormState(false)
        openLeadForm.setLeadParams(vehicle.vin, vehicle, "vdp", true)
        openLeadForm.autoFill()
    }

    /**
     * The activity also receives the best vehicle the view model currently holds, not necessarily
     * the one that triggered the click.
     */
    private fun startDealerSiteActivity(url: String) {
        if (isAdded) {
            val intent = Intent(activity, DealerSiteActivity::class.java)
            intent.data = Uri.parse(url)
            intent.putExtra(VEHICLE_EXTRA, vehicleViewModel.getBestVehicle())
            startActivity(intent)
        }
    }

    /**
     * The click is logged even when the fragment is detached or the vehicle is null, though no
     * form opens in those cases.
     */
    private fun submitLead(vehicle: Vehicle?) {
        analytics.trackEvent("vdp_interaction", "email_button_click", null, null)
        if (isAdded && activity != null && vehicle != null) {
            if (vehicleViewModel.showOneTap() &&
                !featureFlagsManager.getHideOneTapContactFlow()
            ) {
                leadTrayEventEmitter.logOneTapContactTap(
                    "vdp",
                    vehicle.trackingParams
                )
                val twoClickBottomSheet = oneTapLeadFragmentFactory.instantiate(
                    vehicle,
                    "vdp"
                )
                twoClickBottomSheet.show(parentFragmentManager, "dialog")
            } else {
                launchLeadFormForResult(vehicle)
            }
        }
    }

    /**
     * Rebinds the share, contact and call-permission actions to the loaded vehicle. After the
     * permission result is logged, callPhone runs with isFromCTA set to false.
     */
    private fun updateClickListenersWithVehicle(vehicle: Vehicle?) {
        shareIcon.setOnClickListener { shareVehicle() }
        contactView.setListener(VehicleContactListenerImpl(vehicle, "vehicle_snapshot"))
        onPermissionGrantedConsumer = a_2<Boolean> { isGranted ->
            logPermissionRequestResult(isGranted, "android.permission.CALL_PHONE")
            callPhone(vehicle, false)
        }
        updateShareListener(vehicle)
    }

    /**
     * Gives mainContent a bottom margin equal to the tray height, for example 180px, so the last
     * content is not hidden under the tray. If the tray has not been measured yet, the margin is
     * set on its next layout.
     */
    private fun updateLayoutForStaticCta() {
        // keep the scroll content clear of the static CTA tray
        val params = mainContent.layoutParams as ConstraintLayout.LayoutParams
        if (!ctaTray.isLaidOut || ctaTray.isLayoutRequested) {
            ctaTray.doOnNextLayout {
                params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    ctaTray.height
                )
                mainContent.layoutParams = params
            }
        } else {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, ctaTray.height)
            mainContent.layoutParams = params
        }
    }

    private fun updateShareListener(vehicle: Vehicle?) {
        onShareListener = Runnable { startShare(vehicle) }
    }

    /**
     * Below the collapse point, the image moves at half the scroll speed and the cover's alpha
     * follows the scroll ratio. For example, y=216 with toolbarCollapseY 432 gives a 108px shift
     * and an alpha of 0.5.
     */
    private fun updateToolbarState(yPosition: Int) {
        if (!isToolbarCollapsed) {
            val percentComplete = yPosition.toFloat() / toolbarCollapseY
            // update parallax + fade
            imageCarouselView.translationY = yPosition * 0.5f
            whiteCover.alpha = percentComplete
        }
        // Collapsing happens only while scrolling down past the threshold, and expanding only
        // while scrolling up above it, so small movements in the other direction do not toggle the
        // toolbar.
        val scrollingDown = yPosition > lastYPosition
        if (scrollingDown && yPosition > toolbarCollapseY && !isToolbarCollapsed) {
            setToolbarCollapseState(true)
        } else if (!scrollingDown && yPosition < toolbarCollapseY && isToolbarCollapsed) {
            setToolbarCollapseState(false)
        }
    }

    fun clickFavoriteIcon() {
        if (isAdded) {
            favoriteIcon.performClick()
        }
    }

    fun getDirections(vehicle: Vehicle) {
        if (!isAdded) {
            return
        }
        // Builds a geo URI such as "geo:0,0?q=40.7,-74.0(Dealer)", with the dealer name in
        // parentheses only when it is present.
        var locQuery = "geo:0,0?q=" + getLocationOrLatLonString(vehicle)
        val dname = vehicle.dealerName
        if (!Strings.isNullOrEmpty(dname)) {
            locQuery += "($dname)"
        }

        val intent = Intent(android.content.Intent.ACTION_VIEW)
        var result = ""
        try {
            intent.data = Uri.parse(locQuery)
            startActivity(intent)
            result = "success"
        } catch (e: Exception) {
            renderRedSnackbar(R.string.get_directions_error_text, -1)
            result = "failure"
        }
        analytics.trackEvent("vdp_interaction", "get_directions", result, null)
    }

    open fun getVin(): String? {
        return vin
    }

    fun isShowingVin(vin: String?): Boolean {
        // Returns false when the fragment is detached or the given vin is null.
        return isAdded && vin != null && vin == getVin()
    }

    /**
     * Refreshes the parts that can change after favoriting or contacting the seller, using the
     * view model's best vehicle. It is called from onResume, on lead status changes and on
     * lead-submitted results, and does nothing when there is no vehicle yet.
     */
    fun notifyVehicleChanged() {
        val vehicle = vehicleViewModel.getBestVehicle()
        if (isAdded && vehicle != null) {
            favoriteIcon.setFavoriteData(vehicle, "vdp")
            badgesView.setState(vehicle, false, true)
            basicInfoView.updateMonthlyPayments(vehicle)
            renderContactLinks(vehicle)
            setupCtaButtons(vehicle)
            if (vehicle.acceptsLeads) {
                setupOpenLeadForm(vehicle)
            }
        }
    }

    /**
     * Picks up whichever host interfaces the context implements; onDetach clears only
     * toolbarListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnToolbarChangeListener) {
            toolbarListener = context
        }
        if (context is OpenLeadFormSubmissionListener) {
            openLeadFormListener = context
        }
        if (context is MissingVehicleHandler) {
            missingVehicleHandler = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the ViewModelProvider on the next line needs the
        // injected factory.
        AutoList.getApp().component.inject(this)
        vehicleViewModel = ViewModelProvider(this, vehicleViewModelFactory)[VehicleViewModel::class.java]
        arguments?.run {
            vin = this.getString(VIN_EXTRA)
            searchVehicle = this.getParcelable(SEARCH_VEHICLE_EXTRA)
            shouldHideFavoriteIcon = this.getBoolean(SHOULD_HIDE_FAVORITE_ICON_EXTRA, false)
        }
        // Registered during creation, as the Activity Result API requires.
        callPhonePermissionResultHandler = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionGrantedConsumer!!.accept(it)
        }
    }

    /**
     * The binding inflates without the container and is returned as the root. Views are bound
     * before the link listener and the ads array are set up, because the render methods use both.
     * The saved state then overrides the argument values before the first load starts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentVdpBinding.inflate(LayoutInflater.from(requireContext()))

        bindViews(binding)
        createAndSetLinkInteractionListener()

        allAds = arrayOf(adTop, adMiddle, adBottom)
        setupAdObservers()

        savedInstanceState?.run {
            vin = this.getString(VIN_EXTRA)
            // onSaveInstanceState never stores the search vehicle, so after a restore this sets
            // searchVehicle to null and the load runs without a seed.
            searchVehicle = this.getParcelable(SEARCH_VEHICLE_EXTRA)
            buyerIntelligence = this.getParcelable(BUYER_INTELLIGENCE_EXTRA)
            intelligenceExpanded = this.getBoolean(INTELLIGENCE_EXPANDED_STATE, false)
            detailsExpanded = this.getBoolean(DETAILS_EXPANDED_STATE, false)
            descriptionExpanded = this.getBoolean(DESCRIPTION_EXPANDED_STATE, false)
            featuresExpanded = this.getBoolean(FEATURES_EXPANDED_STATE, false)
            lastYPosition = this.getInt(LAST_Y_POSITION_STATE, 0)
        }

        // The observer is tied to the view lifecycle, so state changes stop reaching a destroyed
        // view.
        vehicleViewModel.vehicleLoadState.observe(viewLifecycleOwner) { loadState ->
            onVehicleLoadStateChange(loadState)
        }

        initializeVdp(searchVehicle)

        parentFragmentManager.setFragmentResultListener(LEAD_SUBMITTED_REQUEST_KEY, this) { requestKey, result ->
            onLeadSubmittedResult(requestKey, result)
        }

        return binding.root
    }

    /**
     * Releases references to views that are about to be destroyed. Clearing the stub holders lets
     * a new view inflate its stubs again, and removing the attach listener lets
     * setScrollViewListeners install it again later.
     */
    override fun onDestroyView() {
        contactView.setListener(null)
        allAds = null
        sellerInfoViewHolder?.clearContactViewListener()
        featuresViewHolder = null
        sellerInfoViewHolder = null
        vdpSimilarListingsViewHolder = null
        if (this::mainContent.isInitialized) {
            mainContent.removeOnAttachStateChangeListener(scrollViewAttachStateListener)
            scrollViewAttachStateListener = null
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        toolbarListener = null
    }

    fun onInactiveContinue(view: View) {
        animationUtils.fadeViewOut(inactiveLayout)
    }

    fun onInactiveLeave(view: View) {
        // Going back happens only while the fragment is resumed.
        if (isResumed && activity != null) {
            activity!!.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        notifyVehicleChanged()
        // Sets the lead tracking page source back to "vdp" each time this page resumes.
        leadTrackingBuilder.setPageSourceFromSourcePage("vdp")
    }

    fun onRetryButtonClick(view: View) {
        loadVehicle(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(VIN_EXTRA, vin)
        outState.putParcelable(BUYER_INTELLIGENCE_EXTRA, buyerIntelligence)
        outState.putBoolean(INTELLIGENCE_EXPANDED_STATE, intelligenceExpanded)
        outState.putBoolean(DETAILS_EXPANDED_STATE, detailsExpanded)
        outState.putBoolean(DESCRIPTION_EXPANDED_STATE, descriptionExpanded)
        outState.putBoolean(FEATURES_EXPANDED_STATE, featuresExpanded)
        outState.putInt(LAST_Y_POSITION_STATE, lastYPosition)
    }

    /**
     * SplitVdpActivity switches the listing in place, while any other host opens a new VdpActivity
     * with the vin and the search vehicle.
     */
    fun onSearchVehicleClick(searchVehicle: Vehicle) {
        analytics.trackEvent("vdp_interaction", "similar_listing_tap", null, null)
        leadTrackingBuilder.clearPagePosition()
        if (activity is SplitVdpActivity) {
            (activity as SplitVdpActivity).onSearchVehicleClick(searchVehicle, null)
        } else {
            val intent = Intent(activity, VdpActivity::class.java)
            intent.putExtra(VIN_EXTRA, searchVehicle.vin)
            intent.putExtra(SEARCH_VEHICLE_EXTRA, searchVehicle)
            startActivity(intent)
        }
    }

    /**
     * Falls back to the search vehicle's vin when no vin is given. It does nothing when the result
     * is null or already shown; otherwise it resets the per-vehicle state, destroys the ads,
     * reloads, and resets the carousel and scroll position.
     */
    fun setData(vin: String?, searchVehicle: Vehicle?) {
        var newVin = vin
        if (newVin == null && searchVehicle != null) {
            newVin = searchVehicle.vin
        }
        if (newVin != null && newVin != this.vin) {
            this.vin = newVin
            buyerIntelligence = null
            intelligenceExpanded = false
            detailsExpanded = false
            descriptionExpanded = false
            featuresExpanded = false
            destroyAds()
            initializeVdp(searchVehicle)
            if (this::imageCarouselView.isInitialized) {
                imageCarouselView.notifyDataSetChanged()
            }
            if (this::mainContent.isInitialized) {
                mainContent.scrollTo(0, 0)
            }
        }
    }

    fun shareVehicle() {
        if (onShareListener != null) {
            onShareListener!!.run()
        }
    }

    /**
     * Shows the share error snackbar when the vehicle is null, no app can handle the share, or the
     * fragment is detached.
     */
    private fun startShare(vehicle: Vehicle?) {
        val shareIntent = vehicle?.let {
            this@VdpFragment.getShareIntent(it)
        }

        if (!isAdded || shareIntent == null) {
            renderRedSnackbar(R.string.share_error_msg, 0)
        } else {
            startActivity(shareIntent)
        }
    }

    /**
     * Ignores results where "lead_submitted" is false. A split host also refreshes its other panes
     * for the vin named in the result.
     */
    private fun onLeadSubmittedResult(requestKey: String, result: Bundle) {
        val leadSubmitted = result.getBoolean("lead_submitted")
        if (!leadSubmitted) {
            return
        }
        notifyVehicleChanged()
        if (activity is SplitVdpActivity) {
            val vin = result.getString("vin")
            (activity as SplitVdpActivity).refreshSplitFragments(vin)
        }
    }

    private fun showMonthlyPaymentInfo() {
        analytics.trackEvent("vdp_interaction", "monthly_payment_tooltip_click", null, null)
        analytics.trackEvent(EngagementEvent("vdp", "vehicle_snapshot", "monthly_payment_tap"))
        startActivity(Intent(context, MonthlyPaymentActivity::class.java))
    }

    private fun showBuyerIntelligenceInfo(comparison: MarketComparison) {
        val vehicle = vehicleViewModel.getBestVehicle()
        // The dialog needs the vehicle's price, so nothing opens until a vehicle is loaded.
        if (vehicle != null) {
            analytics.trackEvent(EngagementEvent("vdp", "buyer_intelligence", "buyer_intelligence_tap"))
            val fragment = BuyerIntelligenceInfoFragment.newInstance(vehicle.price, comparison, false, null)
            fragment.show(parentFragmentManager, "dialog")
        }
    }

    private fun showSellerDirectionsDialog() {
        if (isAdded && activity != null) {
            AutolistAlertDialog.Builder()
                .setTitle(R.string.dialog_directions_message)
                .setPositiveButtonText(R.string.yes)
                .setNegativeButtonText(R.string.no)
                .setRequestKey(SELLER_DIRECTIONS_DIALOG_REQUEST_KEY)
                .build()
                .show(parentFragmentManager, "dialog")
        }
    }

    companion object {

        /**
         * This key is shared by the fragment arguments, the saved instance state and the
         * VdpActivity intent extras.
         */
        private const val VIN_EXTRA = "vin"
        private const val SHOULD_HIDE_FAVORITE_ICON_EXTRA = "shouldHideFavoriteIcon"
        private const val LAST_Y_POSITION_STATE = "lastYPosition"
        private const val DESCRIPTION_EXPANDED_STATE = "descriptionExpanded"
        private const val FEATURES_EXPANDED_STATE = "featuresExpanded"
        private const val DETAILS_EXPANDED_STATE = "detailsExpanded"
        private const val INTELLIGENCE_EXPANDED_STATE = "intelligenceExpanded"
        private const val BUYER_INTELLIGENCE_EXTRA = "buyerIntelligence"
        private const val SEARCH_VEHICLE_EXTRA = "searchVehicle"
        private const val VEHICLE_EXTRA = "vehicle"
        /**
         * The three request keys pair each dialog or form with the fragment-result listener
         * registered for it on parentFragmentManager.
         */
        private const val DELETED_VEHICLE_DIALOG_REQUEST_KEY = "vehicle_unavailable_dialog_request_key"
        private const val SELLER_DIRECTIONS_DIALOG_REQUEST_KEY = "seller_directions_request_key"
        private const val LEAD_SUBMITTED_REQUEST_KEY = "lead_form_bottom_sheet_result"
        private val PLACEHOLDER_IMAGE_OPTIONS: RequestOptions = RequestOptions()
            .b()
            .priority(Priority.HIGH)

        @JvmStatic
        @JvmOverloads
        fun newInstance(vin: String?, vehicle: Vehicle?, shouldHideFavoriteIcon: Boolean = false): VdpFragment {
            return VdpFragment().apply {
                arguments = Bundle().apply {
                    putString(VIN_EXTRA, vin)
                    putParcelable(SEARCH_VEHICLE_EXTRA, vehicle)
                    putBoolean(SHOULD_HIDE_FAVORITE_ICON_EXTRA, shouldHideFavoriteIcon)
                }
            }
        }
    }

    /**
     * feature names the section where the tap happened, either "vehicle_snapshot" or
     * "seller_snapshot", and each contact event is logged with it.
     */
    inner class VehicleContactListenerImpl(private val vehicle: Vehicle?, private val feature: String) : VehicleContactView.VehicleContactListener {
        override fun onVehicleCall() {
            callPhone(vehicle, true)
            vdpEventEmitter.logCallContactClick(feature)
        }

        override fun onVehicleClickOff() {
            clickOff(vehicle!!)
            vdpEventEmitter.logWebsiteContactClick(feature)
        }

        override fun onVehicleEmail() {
            submitLead(vehicle)
            vdpEventEmitter.logEmailContactClick(feature)
        }
    }
}
