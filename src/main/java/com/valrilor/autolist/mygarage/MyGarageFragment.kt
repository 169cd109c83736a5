/*
 * Shows the signed-in user's garage and picks one of four panels (loading, empty, error or vehicle
 * list) from the view model's state LiveData. onViewCreated binds the views, builds the vehicle
 * controller and waits for the first layout pass before it sizes the header offsets and starts
 * observing state. onStart requests the vehicles each time the fragment starts, and the error
 * panel's retry and a successful login request them again. Taps open dialogs on the parent
 * fragment manager, and most use the shared tag "dialog". Scrolling the content drives the
 * toolbar's transition.
 */
package com.valrilor.autolist.mygarage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentMyGarageBinding
import com.valrilor.autolist.databinding.ToolbarMyGarageBinding
import com.valrilor.autolist.databinding.UserVehicleViewBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.mygarage.viewuservehicle.GarageVehicleHeaderView
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleViewController
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleViewModelFactory
import com.valrilor.autolist.onboarding.PricingDetailsFragment
import com.valrilor.autolist.utils.ViewUtils
import com.google.android.material.snackbar.Snackbar

/**
 * The factories and analytics come in through the constructor, and onCreate also runs component
 * injection on this instance.
 */
class MyGarageFragment(
    private val viewModelFactory: MyGarageViewModelFactory,
    private val userVehicleViewModelFactory: UserVehicleViewModelFactory,
    private val autoListAnalytics: Analytics,
) : BaseFragment(),
    MyGarageEmptyView.EmptyGarageListener,
    UserVehicleView.UserVehicleViewListener {

    /**
     * This is built in onViewCreated. onClaimVehicleClick reads the current vehicle from it, so
     * that callback must not run before the view exists.
     */
    private lateinit var userVehicleViewController: UserVehicleViewController

    /**
     * These views are assigned in bindViewsFrom. Reading any of them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyView: MyGarageEmptyView
    private lateinit var loadingView: ProgressBar
    private lateinit var errorView: MyGarageErrorView
    private lateinit var userVehicleView: UserVehicleView
    private lateinit var garageVehicleHeaderView: GarageVehicleHeaderView
    private lateinit var editIcon: ImageFilterView
    private lateinit var myGarageToolbar: MyGarageToolbar

    /**
     * The view model is created lazily on first access from the constructor-supplied factory and
     * is scoped to this fragment, so it outlives view recreation.
     */
    private val viewModel: MyGarageViewModel by viewModels { getViewModelFactory() }

    private fun getViewModelFactory(): MyGarageViewModelFactory = this.viewModelFactory

    /**
     * The nested bindings reach inside the vehicle view and the toolbar for the header and edit
     * icon. The toolbar is stored before the scroll listener is attached because onGarageScrolled
     * reads myGarageToolbar.
     */
    private fun bindViewsFrom(view: View) {
        val binding = FragmentMyGarageBinding.bind(view)

        emptyView = binding.emptyGarageView
        loadingView = binding.loadingView
        errorView = binding.garageErrorView
        userVehicleView = binding.userVehicleView
        userVehicleView.userVehicleViewListener = this
        garageVehicleHeaderView = UserVehicleViewBinding.bind(userVehicleView).headerView
        val toolbar = binding.toolbarMyGarage
        editIcon = ToolbarMyGarageBinding.bind(toolbar).editIcon
        toolbar.setEditClickListener { onEditClick() }
        myGarageToolbar = toolbar
        binding.myGarageScrollView.setOnScrollChangeListener(getGarageScrollListener(toolbar))

        // On tablets the background's aspect ratio is set to 2:1 when rotated to landscape and 8:5
        // otherwise. For example, a 1600px width gives an 800px or 1000px height.
        if (ViewUtils.isTablet()) {
            binding.vehicleBackground.let {
                val ratio = if (ViewUtils.isRotatedLandscape()) "2:1" else "8:5"
                (it.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
            }
        }
    }

    private fun onEditClick() {
        showManageGarage()
        autoListAnalytics.trackEvent(
            EngagementEvent(
                "my_garage",
                "my_garage",
                "edit_tap",
            ),
        )
    }

    /**
     * Retry makes the same request as onStart. The panels change only when the view model emits a
     * new state.
     */
    private fun createErrorViewInteractionListener() =
        object : MyGarageErrorView.InteractionListener {
            override fun onTryAgain() {
                viewModel.getUserVehicles(
                    "my_garage",
                    "my_garage",
                )
                autoListAnalytics.trackEvent(
                    EngagementEvent(
                        "my_garage",
                        "my_garage",
                        "try_again_tap",
                    ),
                )
            }
        }

    private fun createOnEducationClickListener(): GarageVehicleHeaderView.OnEducationClickListener =
        object : GarageVehicleHeaderView.OnEducationClickListener {
            override fun onEducationIconClick() {
                autoListAnalytics.trackEvent(
                    EngagementEvent(
                        "my_garage",
                        "my_garage",
                        "vehicle_value_education_tap",
                    ),
                )

                // The education dialog opens only when no fragment tagged "dialog" is present, so
                // repeated taps don't stack copies.
                if (parentFragmentManager.findFragmentByTag("dialog") == null) {
                    VehicleValuationEducationFragment
                        .newInstance(autoListAnalytics)
                        .show(parentFragmentManager, "dialog")
                }
            }
        }

    private fun getGarageScrollListener(toolbar: MyGarageToolbar) =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onGarageScrolled(toolbar, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    private fun onGarageScrolled(
        toolbar: MyGarageToolbar,
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // canScrollVertically(1) reports whether the content can still move down. Progress is
        // scrollY divided by the toolbar height: with a 200px toolbar and scrollY 50 it is 0.25.
        // myGarageToolbar and the toolbar parameter are the same object, both assigned in
        // bindViewsFrom.
        val transitionProgress: Float =
            if (view.canScrollVertically(1)) {
                scrollY.toFloat() / myGarageToolbar.height
            } else {
                // Once the view can no longer scroll down, apply the full transition.
                1.0f
            }

        toolbar.applyTransition(transitionProgress)
    }

    /**
     * Every panel is hidden first, so exactly one is visible afterward. The edit icon is not
     * reset, so Error and Loading keep whatever visibility the last Empty or VehiclesPresent state
     * gave it. Each state except Loading logs a page view on every emission.
     */
    internal fun onViewStateUpdated(viewState: MyGarageViewModel.ViewState) {
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        loadingView.visibility = View.GONE
        userVehicleView.visibility = View.GONE
        when (viewState) {
            MyGarageViewModel.ViewState.Error -> {
                errorView.visibility = View.VISIBLE
                autoListAnalytics.trackEvent(
                    PageViewEvent(
                        "my_garage",
                        "feature_view",
                        emptyMap(),
                        "error",
                    ),
                )
            }

            MyGarageViewModel.ViewState.Empty -> {
                emptyView.visibility = View.VISIBLE
                editIcon.visibility = View.INVISIBLE
                autoListAnalytics.trackEvent(
                    PageViewEvent(
                        "my_garage",
                        "feature_view",
                        emptyMap(),
                        "empty_garage",
                    ),
                )
            }

            MyGarageViewModel.ViewState.Loading -> loadingView.visibility = View.VISIBLE

            MyGarageViewModel.ViewState.VehiclesPresent -> {
                userVehicleView.visibility = View.VISIBLE
                editIcon.visibility = View.VISIBLE
                autoListAnalytics.trackEvent(
                    PageViewEvent(
                        "my_garage",
                        "feature_view",
                        emptyMap(),
                        "user_vehicles",
                    ),
                )
            }
        }
    }

    /**
     * This needs measured sizes, so it runs only after layout. The header margin is the background
     * height minus the toolbar bottom: with a 600px background and a toolbar ending at 150px, the
     * three panels get 450. The guideline is pinned at the toolbar's bottom.
     */
    private fun setVerticalOffsets(view: View) {
        val binding = FragmentMyGarageBinding.bind(view)
        val headerTopMargin = binding.vehicleBackground.height - myGarageToolbar.bottom
        binding.toolbarReference.setGuidelineBegin(myGarageToolbar.bottom)
        binding.userVehicleView.setHeaderBottom(headerTopMargin)
        binding.garageErrorView.setHeaderBottom(headerTopMargin)
        binding.emptyGarageView.setHeaderBottom(headerTopMargin)
    }

    /**
     * The manage dialog gets the same view model factory and analytics and is skipped if a
     * "dialog" fragment already exists.
     */
    private fun showManageGarage() {
        if (parentFragmentManager.findFragmentByTag("dialog") == null) {
            ManageGarageFragment
                .newInstance(this.viewModelFactory, this.autoListAnalytics)
                .show(parentFragmentManager, "dialog")
        }
    }

    /**
     * The VoC dialog uses a fixed title and the caller's subtitle, with no check for an existing
     * "dialog" fragment.
     */
    private fun showMyGarageVoc(subtitle: Int) {
        MyGarageVocFragment.newInstance(
            R.string.my_garage_voc_title,
            subtitle,
            "my_garage_capture_vin",
            "my_garage",
        ).show(parentFragmentManager, "dialog")
    }

    override fun onAddVehicle() {
        // When promptLoginIfLoggedOut returns true, nothing more happens here.
        if (promptLoginIfLoggedOut("my_garage")) return
        showMyGarageVoc(R.string.voc_subtitle)
    }

    override fun onClaimVehicleClick() {
        autoListAnalytics.trackEvent(
            EngagementEvent(
                "my_garage",
                "progressive_voc",
                "claim_tap",
            ),
        )

        // The claim dialog shows whichever vehicle the controller currently displays.
        ClaimPVOCVehicleFragment.newInstance(
            userVehicleViewController.getCurrentVehicle(),
            R.string.pvoc_claim_vehicle_modal_subtitle,
        ).show(
            parentFragmentManager,
            "dialog",
        )
    }

    override fun onCopyVinClick(vin: String?) {
        // The VIN is put on the clipboard under the label "vin", then a short snackbar confirms
        // the copy.
        context?.getSystemService(Context.CLIPBOARD_SERVICE).also {
            val clipboard = it as ClipboardManager
            val clip = ClipData.newPlainText("vin", vin)
            clipboard.setPrimaryClip(clip)
        }
        snackbarUtils.renderSnackbar(
            view,
            R.string.vin_copied_to_clipboard,
            Snackbar.LENGTH_SHORT,
            null,
        )
        autoListAnalytics.trackEvent(
            EngagementEvent(
                "my_garage",
                "vehicle_overview",
                "copy_vin_tap",
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, using the application's component.
        AutoList.getApp().getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with the fragment's own layoutInflater and is not attached to the
        // container, which the fragment manager handles.
        return FragmentMyGarageBinding.inflate(layoutInflater).root
    }

    override fun onLoginSuccessful(
        requestCode: Int,
        loginIntentExtras: Bundle?,
    ) {
        // Vehicles are fetched again after login, and a temporary observer decides whether to
        // prompt with the anonymous VoC.
        viewModel.getUserVehicles(
            "my_garage",
            "my_garage",
        )
        // observe view state via a one time observer and if it's empty, show VoC
        val observer =
            object : Observer<MyGarageViewModel.ViewState> {
                // A Loading state returns before the removal below, so the observer keeps waiting
                // until a settled state arrives. Empty opens the VoC, and any other settled state
                // just detaches the observer.
                override fun onChanged(value: MyGarageViewModel.ViewState) {
                    when {
                        value == MyGarageViewModel.ViewState.Empty ->
                            showMyGarageVoc(
                                R.string.my_garage_voc_anonymous_subtitle,
                            )

                        value == MyGarageViewModel.ViewState.Loading -> return
                        else -> {}
                    }
                    // The observer detaches after the first state that is not Loading, so the VoC
                    // can appear at most once per login.
                    viewModel.viewStateLiveData.removeObserver(this)
                }
            }

        // The observer is tied to the view lifecycle, so it is also dropped if the view is
        // destroyed first.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, observer)
    }

    override fun onPriceDetailsClick(vehicle: Vehicle) {
        PricingDetailsFragment
            .newInstance(vehicle)
            .show(parentFragmentManager, "pricing_details")
    }

    /**
     * The page view is logged and vehicles are requested on every start, including a return from
     * the background.
     */
    override fun onStart() {
        super.onStart()

        autoListAnalytics.trackEvent(
            PageViewEvent(
                "my_garage",
                "page_view",
                emptyMap(),
                "my_garage",
            ),
        )

        viewModel.getUserVehicles(
            "my_garage",
            "my_garage",
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViewsFrom(view)

        // The optional vehicle id comes from the arguments. A missing or non-numeric string
        // becomes null through toIntOrNull. The lambda lets the controller open the anonymous VoC.
        userVehicleViewController =
            UserVehicleViewController(
                userVehicleView,
                userVehicleViewModelFactory,
                this,
                "my_garage",
                arguments?.getString(USER_VEHICLE_ID)?.toIntOrNull(),
                { showMyGarageVoc(R.string.my_garage_voc_anonymous_subtitle) },
            )

        emptyView.listener = this

        // State is observed only after the offsets are set, so no panel appears with an unsized
        // header. If the view is already laid out this runs at once. Otherwise it waits for the
        // first layout change.
        if (view.isLaidOut && !view.isLayoutRequested) {
            setVerticalOffsets(view)
            viewModel.viewStateLiveData.observe(viewLifecycleOwner, ::onViewStateUpdated)
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first, so the offsets are computed and the
                        // observer is registered only once.
                        view.removeOnLayoutChangeListener(this)
                        setVerticalOffsets(view)
                        viewModel.viewStateLiveData.observe(viewLifecycleOwner, ::onViewStateUpdated)
                    }
                },
            )
        }

        // Both listeners are set after binding, since errorView and garageVehicleHeaderView are
        // assigned in bindViewsFrom.
        errorView.tryAgainButtonListener = createErrorViewInteractionListener()
        garageVehicleHeaderView.educationClickListener =
            createOnEducationClickListener()
    }

    companion object {
        /**
         * This is the arguments key that onViewCreated reads and parses as the controller's
         * initial vehicle id.
         */
        const val USER_VEHICLE_ID = "user_vehicle_id"
    }
}
