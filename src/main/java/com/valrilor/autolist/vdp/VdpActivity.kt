/*
 * Runs the vehicle detail screen. It reads the launch intent, seeds the shared VdpViewModel with
 * the search context and a VIN, and puts VdpFragment into the container. Fragments report back
 * through fragment results, which the activity turns into closing the screen, opening the image
 * carousel or asking for notification permission. Injection has to happen before the view model is
 * first touched. A missing VIN sends the user to favorites instead. The window draws edge to edge
 * with a dark status bar and pads only the bottom edge for system bars.
 */
package com.valrilor.autolist.vdp

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.FragmentResultListener
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.favorites.FavoritesActivity
import com.valrilor.autolist.utils.NotificationPromptManager
import javax.inject.Inject
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class VdpActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory
    /**
     * Created lazily on first access through the injected factory, so nothing may read it before
     * inject runs in onCreate.
     */
    val viewModel: VdpViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var notificationPromptManager: NotificationPromptManager

    /**
     * Handles results posted under "vdp_fragment_request_key"; the request key itself is ignored,
     * and a missing or unknown action does nothing.
     */
    private val vdpFragmentResultListener = FragmentResultListener { requestKey: String, bundle: Bundle ->
        val fragmentAction = bundle.getString("fragment_action_key")

        fragmentAction?.let {
            when (fragmentAction) {
                "action_dismiss_load_error" -> finish()
                "action_image_click" -> {
                    // A missing index falls back to 0, the first image.
                    val index = bundle.getInt("image_click_index", 0)
                    // Uses add rather than replace, so the carousel sits over VdpFragment, which
                    // stays in the same container.
                    supportFragmentManager.beginTransaction().add(
                        R.id.container,
                        ImageCarouselFragment.newInstance(index)
                    ).commit()
                }
            }
        }
    }

    /**
     * Returns 0 because onCreate sets the layout itself.
     */
    override fun getContentViewId() = 0

    /**
     * Plays the slide-out after finishing on every exit path, including the missing-VIN path and
     * the load-error dismissal.
     */
    override fun finish() {
        super.finish()
        slideOutToRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        AutoList.getApp().component.inject(this)
        setContentView(R.layout.activity_vdp)
        configureLayoutForWindow(findViewById(R.id.container))
        val intent = intent

        // Only on first creation; after recreation the retained view model and the fragment
        // manager already hold this state.
        if (savedInstanceState == null) {
            val positionInAdapter = intent.getIntExtra("position_in_adapter_key", -1)
            // Maps the -1 default to null: a missing extra gives null, and a value of 3 gives 3.
            val lastViewedPosition = if (positionInAdapter != -1) positionInAdapter else null
            viewModel.resultSetId = intent.getStringExtra("result_set_id_key")
            viewModel.searchUuid = intent.getStringExtra("search_uuid_key")
            viewModel.lastViewedPosition = lastViewedPosition

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VdpFragment())
                .commit()
        }

        // Resolved on every creation, recreation included, so initialize below also runs again.
        val extractedVin = getVinFromIntent(intent)
        if (extractedVin == null) {
            // Returning skips initialize and both listener registrations.
            forceOpenActivity(FavoritesActivity::class.java)
            finish()
            return
        }

        // Get search vehicle if available
        val searchVehicle = intent.getParcelableExtra<Vehicle>("search_vehicle_key")

        viewModel.initialize(extractedVin, searchVehicle)
        slideInFromRight()
        // Registered with this activity as the lifecycle owner, so results are delivered only
        // while it is at least started.
        supportFragmentManager.setFragmentResultListener("vdp_fragment_request_key", this, vdpFragmentResultListener)

        supportFragmentManager.setFragmentResultListener("notificationPermissionRequestKey", this) { _, _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationsPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Prefers the first path segment of the intent's data URI, so a path /X/details gives X, and
     * falls back to the "vin_key" extra. The price-drop tap event is tracked only when the VIN
     * came from the URI.
     */
    fun getVinFromIntent(intent: Intent): String? {
        val vinFromUri = intent.data?.pathSegments?.firstOrNull()

        if (vinFromUri != null) {
            val pushType = intent.getStringExtra("push_type")
            if (pushType == "price_drop") {
                analytics.trackEvent(
                    EngagementEvent(
                        "app_push_notification",
                        "push",
                        "push_notification_tap",
                        mapOf("push_type" to "price_drop")
                    )
                )
            }
        }

        return vinFromUri ?: intent.getStringExtra("vin_key")
    }

    private fun configureLayoutForWindow(vdpContainer: View) {
        val window = window

        // Status bar icon visibility (the controller picks its implementation by API level)
        val windowInsetsController = WindowInsetsControllerCompat(window, vdpContainer)
        // False gives light status bar icons, which suit the dark translucent status bar colour
        // set next.
        windowInsetsController.isAppearanceLightStatusBars = false

        window.statusBarColor = getColor(R.color.black_50)

        ViewCompat.setOnApplyWindowInsetsListener(vdpContainer) { view, insets ->
            // Keep the container above the system bars, then consume the insets.
            val systemBarInsets = insets.getInsets(519)
            // Assumes the container's parent gives it margin layout params; any other type throws
            // here.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            // Only the bottom margin changes, so the content stays under the status bar but clears
            // the navigation bar.
            layoutParams.bottomMargin = systemBarInsets.bottom
            view.layoutParams = layoutParams

            // Consuming stops the insets from reaching the container's children, so they are not
            // padded twice.
            WindowInsetsCompat.CONSUMED
        }
    }

    companion object
}
