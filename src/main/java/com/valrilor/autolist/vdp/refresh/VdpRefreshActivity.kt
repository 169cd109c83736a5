/*
 * Hosts the vehicle detail screen inside a single fragment container and wires it to its view
 * model. On first creation it copies the result set id and list position from the launching intent
 * into the view model and adds the detail fragment. On every creation it resolves a vehicle
 * identifier, preferring a deep link path segment over the intent extra; without one it opens
 * favorites and closes instead. Child fragments talk back through fragment results: one key closes
 * the screen or stacks an image carousel, and another asks for the notification permission.
 */
package com.valrilor.autolist.vdp.refresh

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentResultListener
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.favorites.FavoritesActivity
import com.valrilor.autolist.utils.NotificationPromptManager

import javax.inject.Inject

class VdpRefreshActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: VdpRefreshViewModel.Factory

    val viewModel: VdpRefreshViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var notificationPromptManager: NotificationPromptManager

    override fun getContentViewId(): Int = 0

    companion object {
        private const val FRAGMENT_ACTION_KEY = "fragment_action_key"
        private const val ACTION_DISMISS_LOAD_ERROR = "action_dismiss_load_error"
        private const val ACTION_IMAGE_CLICK = "action_image_click"
        private const val IMAGE_CLICK_INDEX = "image_click_index"
    }

    /**
     * Runs the slide-out transition after finishing so that both the load-error path and the
     * missing-vehicle path leave with the same animation.
     */
    override fun finish() {
        super.finish()
        slideOutToRight()
    }

    /**
     * Dispatches on the action string the detail fragment puts in its result bundle; any other
     * action, or a missing one, is ignored.
     */
    private val vdpFragmentResultListener = FragmentResultListener { _, bundle ->
        when (bundle.getString(FRAGMENT_ACTION_KEY)) {
            ACTION_DISMISS_LOAD_ERROR -> finish()
            ACTION_IMAGE_CLICK -> {
                // Uses add rather than replace so the detail fragment stays underneath the
                // carousel, which opens at the tapped image index.
                supportFragmentManager.beginTransaction().add(
                    R.id.container,
                    ImageCarouselRefreshFragment.newInstance(bundle.getInt(IMAGE_CLICK_INDEX)),
                    null,
                ).commit()
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        AutoList.getApp().component.inject(this)

        setContentView(R.layout.activity_vdp_refresh)

        val mainLayout = checkNotNull(findViewById<View>(R.id.container))
        configureLayoutForWindow(mainLayout)

        val intent = getIntent()
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // and the view model keeps its fields, so repeating this would stack a second fragment.
        if (savedInstanceState == null) {
            val serpResultSetId = intent.getStringExtra("result_set_id_key")
            // Uses -1 as the "absent" default and turns it into null, so a position of -1 can
            // never reach the view model.
            val lastViewedPosition = intent.getIntExtra("position_in_adapter_key", -1)
                .takeUnless { it == -1 }
            viewModel.resultSetId = serpResultSetId
            viewModel.lastViewedPosition = lastViewedPosition

            supportFragmentManager.beginTransaction().replace(R.id.container, VdpRefreshFragment(), null).commit()
        }

        // Runs on every creation, including recreation, so the view model is initialized again
        // each time with the same intent.
        val vin = getVinFromIntent(intent)

        if (vin == null) {
            forceOpenActivity(FavoritesActivity::class.java)
            finish()
            return
        }

        viewModel.initialize(
            vin = vin,
            searchVehicle = intent.getParcelableExtra<Vehicle>("search_vehicle_key"),
        )

        slideInFromRight()
        supportFragmentManager.setFragmentResultListener(
            "vdp_refresh_fragment_request_key",
            this,
            vdpFragmentResultListener,
        )

        // Any result under this key starts the runtime notification request, but only on API 33
        // and above, where POST_NOTIFICATIONS must be granted at runtime.
        supportFragmentManager.setFragmentResultListener(
            "notificationPermissionRequestKey",
            this,
            { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationsPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            },
        )
    }

    /**
     * Takes the last segment of the deep link path and falls back to the vin_key extra when there
     * is no link. For example, a link whose path ends in "/vdp/XYZ" yields "XYZ".
     */
    fun getVinFromIntent(intent: Intent): String? {
        val id = intent.data?.pathSegments?.lastOrNull()
        // Records a push tap only when the identifier came from a link and the push was a price
        // drop, so launches that use only the vin_key extra are never counted.
        if (id != null && intent.getStringExtra("push_type") == "price_drop") {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = "app_push_notification",
                    feature = "push",
                    engagementType = "push_notification_tap",
                    eventContext = mapOf("push_type" to "price_drop"),
                ),
            )
        }
        return id ?: intent.getStringExtra("vin_key")
    }

    private fun configureLayoutForWindow(fragmentContainer: View) {
        WindowCompat.getInsetsController(window, fragmentContainer).run {
            isAppearanceLightStatusBars = false
        }
        window.statusBarColor = getColor(R.color.black_50)

        // Applies the bottom system bar inset as the container's bottom margin so content stays
        // clear of the navigation bar. Returning CONSUMED stops the insets from reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(fragmentContainer) { insetsView, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = systemBarInsets.bottom
            }
            WindowInsetsCompat.CONSUMED
        }
    }
}
