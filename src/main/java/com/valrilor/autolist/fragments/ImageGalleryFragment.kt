/*
 * Shows a vehicle's photos in a scrollable grid above a tray of contact buttons. The grid's first
 * visible position is stored in a view model shared with the host activity, and onStart scrolls
 * back to it. Button taps go to that view model. Its clickResponse LiveData then tells the
 * fragment to dial, open the lead form, open the dealer site, or redraw the buttons. After a lead
 * form returns success, the valuation status manager decides whether a dismissal dialog appears
 * first or the quick-picks dialog opens directly.
 */
package com.valrilor.autolist.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.activities.DealerSiteActivity
import com.valrilor.autolist.adapters.ImageGalleryAdapter
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModelFactory
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.events.ImageGalleryEventEmitter
import com.valrilor.autolist.databinding.FragmentImageGalleryBinding
import com.valrilor.autolist.leadform.LeadFormActivity
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.onetapcontact.LeadCtaTray
import com.valrilor.autolist.onetapcontact.OneTapLeadEventEmitter
import com.valrilor.autolist.onetapcontact.OneTapLeadFragmentFactory
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager

/**
 * With no no-argument constructor, the FragmentManager can only recreate this fragment through a
 * FragmentFactory that supplies these dependencies.
 */
class ImageGalleryFragment(
    private val imageLoader: GlideImageLoader,
    private val imageGalleryEventEmitter: ImageGalleryEventEmitter,
    private val vehicleImageViewModelFactory: VehicleImageViewModelFactory,
    private val oneTapLeadFragmentFactory: OneTapLeadFragmentFactory,
    private val oneTapLeadEventEmitter: OneTapLeadEventEmitter,
    private val quickPicksFragmentFactory: QuickPicksFragmentFactory,
    private val vehicleValuationStatusManager: VehicleValuationStatusManager,
) :
    BaseFragment(),
    LeadCtaTray.LeadCtaTrayListener {
    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance and the
     * scroll index outlives this fragment's view.
     */
    private val vehicleImageViewModel: VehicleImageViewModel by activityViewModels { vehicleImageViewModelFactory }

    /**
     * Null before onCreateView assigns viewBinding, or if it holds another binding type, which is
     * why callers guard with ?.let.
     */
    private val binding: FragmentImageGalleryBinding?
        get() = viewBinding as? FragmentImageGalleryBinding

    override val leadSourcePage: String
        get() = "vdp_gallery_view"

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * result API requires. Cancelled or failed forms are ignored.
     */
    private val leadActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Activity.RESULT_OK == it.resultCode) {
            handlePostLead(it.data)
        }
    }

    private inner class ImageGalleryScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding?.let {
                // Null when the layout manager is not a GridLayoutManager, in which case the index
                // is left alone.
                val firstVisible = (it.galleryRecyclerView.layoutManager as? GridLayoutManager)
                    ?.findFirstVisibleItemPosition()

                // Written only when it changes. For example, with a span count of 3, scrolling
                // down one row moves the first visible position from 0 to 3.
                if (firstVisible != null && firstVisible != vehicleImageViewModel.currentIndex) {
                    vehicleImageViewModel.currentIndex = firstVisible
                }
            }
        }
    }

    /**
     * Reads the view model's current state each time, so a later call after a ONE_TAP response
     * redraws the buttons with fresh values.
     */
    private fun configureCtaButtons(binding: FragmentImageGalleryBinding) {
        binding.ctaControls.setupCtaButtons(
            vehicleImageViewModel.ctaAction,
            vehicleImageViewModel.phone,
            vehicleImageViewModel.isDealerDirect,
            vehicleImageViewModel.showOneTap(),
        )
    }

    private fun configureCtaTray(binding: FragmentImageGalleryBinding) {
        configureCtaButtons(binding)
        binding.ctaControls.setListener(this)

        // In rotated landscape the tray is hidden and neither observer is registered, so 1-tap and
        // edit-contact requests are not acted on there.
        if (!ViewUtils.isRotatedLandscape()) {
            vehicleImageViewModel.launch1TapExperience.observe(viewLifecycleOwner) { shouldLaunch ->
                launch1TapDialog(shouldLaunch)
            }
            vehicleImageViewModel.launchEditContactInfo.observe(viewLifecycleOwner) { shouldLaunch ->
                if (shouldLaunch) {
                    startLeadFormForResult()
                }
            }
        } else {
            binding.ctaControls.visibility = View.GONE
        }
    }

    companion object {}

    init {
        // Registered during construction, for the same reason as leadActivityLauncher.
        callPhonePermissionResultHandler = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            logPermissionRequestResult(isGranted, Manifest.permission.CALL_PHONE)
            // The permission result can arrive after the fragment is detached, and the
            // activity-scoped view model must not be touched then. Without a phone number nothing
            // happens.
            if (isAdded) {
                vehicleImageViewModel.phone?.let { phone ->
                    handlePhoneIntent(phone, false)
                }
            }
        }
    }

    /**
     * The dialer flag is not used. The action is left to the view model.
     */
    override fun callPhone(dialer: Boolean) {
        vehicleImageViewModel.onCallButtonClick()
    }

    override fun submitLead() {
        vehicleImageViewModel.onSubmitLeadClick()
        oneTapLeadEventEmitter.logOneTapContactTap(leadSourcePage, vehicleImageViewModel.vehicle?.trackingParams)
    }

    override fun editContactInfo() {
        vehicleImageViewModel.onEditInfoClick()
        oneTapLeadEventEmitter.logEditInfoTap(leadSourcePage, vehicleImageViewModel.vehicle?.trackingParams)
    }

    override fun clickOff() {
        vehicleImageViewModel.onClickOffClick()
    }

    /**
     * ONE_TAP only re-runs the button setup. Any CtaAction not listed does nothing.
     */
    private fun onClickActionChanged(newClickAction: CtaAction) {
        when (newClickAction) {
            CtaAction.DIALER -> {
                vehicleImageViewModel.phone?.also { phone ->
                    handlePhoneIntent(
                        phone,
                        showDialog = true,
                    )
                }
            }

            CtaAction.LEAD_FORM -> startLeadFormForResult()
            CtaAction.DEALER_SITE -> startDealerSiteActivity()
            CtaAction.ONE_TAP -> binding?.let { configureCtaButtons(it) }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentImageGalleryBinding.inflate(inflater, container, false)
        // viewBinding was set on the previous line, so binding is non-null here.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated has attached the adapter and layout manager, so the saved index
        // can be scrolled to.
        binding?.galleryRecyclerView?.scrollToPosition(vehicleImageViewModel.currentIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { imageGalleryViewBinding ->
            configureCtaTray(imageGalleryViewBinding)

            imageGalleryViewBinding.galleryRecyclerView.apply {
                setHasFixedSize(true)
                // The adapter's listener is the activity if it implements the interface, otherwise
                // null.
                adapter = ImageGalleryAdapter(
                    activity as? ImageGalleryAdapter.ImageInteractionListener,
                    vehicleImageViewModel.photoUrls,
                    imageLoader,
                )
                layoutManager = GridLayoutManager(
                    context,
                    resources.getInteger(R.integer.photo_grid_span_count),
                )

                addOnScrollListener(ImageGalleryScrollListener())

                // The transition name is set only while the activity's postponed enter transition
                // is started, then cleared.
                transitionName = "TransitionAnchor"
                requireActivity().startPostponedEnterTransition()
                transitionName = null
            }
            imageGalleryEventEmitter.logImageGalleryView(leadSourcePage, ViewUtils.isTablet())
        }
        // Registered outside the binding check, so click responses are observed even if the
        // binding is absent.
        vehicleImageViewModel.clickResponse.observe(viewLifecycleOwner) { newClickAction ->
            onClickActionChanged(newClickAction)
        }
    }

    private fun startDealerSiteActivity() {
        val intent = Intent(activity, DealerSiteActivity::class.java)
        intent.data = Uri.parse(vehicleImageViewModel.dealerUrl)
        // The vehicle goes along with the dealer URL as an extra.
        intent.putExtra("vehicle", vehicleImageViewModel.vehicle)
        startActivity(intent)
    }

    private fun startLeadFormForResult() {
        val leadFormActivityIntent = LeadFormActivity.getLeadFormActivityIntent(
            requireActivity(),
            vehicleImageViewModel.vehicle?.vin,
            vehicleImageViewModel.vehicle,
            leadSourcePage,
        )
        // The result comes back through leadActivityLauncher.
        leadActivityLauncher.launch(leadFormActivityIntent, null)
    }

    private fun handlePostLead(data: Intent?) {
        // In the valuation flow, quick picks wait until the dismissal dialog posts a result under
        // PostLeadDismissalKey. They then open as a dismissal with no lead, so they fall back to
        // the vehicle. Otherwise they open at once with the Lead returned by the form.
        if (vehicleValuationStatusManager.shouldShowVoFlow) {
            val dialogFragment = PostLeadDismissalFragment.newInstance(leadSourcePage)
            dialogFragment.show(parentFragmentManager, "dialog")
            parentFragmentManager.setFragmentResultListener(
                "PostLeadDismissalKey",
                this@ImageGalleryFragment,
            ) { _, _ ->
                launchQuickPicks(isDismissal = true, lead = null)
            }
        } else {
            val lead = data?.getParcelableExtra<Lead>("leadKey")
            launchQuickPicks(isDismissal = false, lead = lead)
        }
        // Called in both branches right away, without waiting for either dialog.
        vehicleImageViewModel.onOneTapFinished(true)
    }

    private fun launch1TapDialog(shouldLaunch: Boolean) {
        // Shows nothing when there is no vehicle or shouldLaunch is false.
        vehicleImageViewModel.vehicle?.let { vehicle ->
            if (shouldLaunch) {
                val fragmentDialog =
                    oneTapLeadFragmentFactory.instantiate(vehicle, leadSourcePage)
                fragmentDialog.show(parentFragmentManager, "dialog")
            }
        }
    }

    private fun launchQuickPicks(isDismissal: Boolean, lead: Lead?) {
        // Prefers the lead. If it is null, falls back to the vehicle. With neither, dialogFragment
        // stays null and no dialog is shown.
        val dialogFragment =
            lead?.let {
                quickPicksFragmentFactory.instantiate(lead = it, isDismissal = isDismissal)
            } ?: vehicleImageViewModel.vehicle?.let { vehicle ->
                quickPicksFragmentFactory.instantiateWithVehicle(
                    vehicle = vehicle,
                    leadSourcePage = leadSourcePage,
                    isDismissal = isDismissal,
                )
            }
        dialogFragment?.show(parentFragmentManager, "dialog")
    }
}
