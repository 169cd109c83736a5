package com.valrilor.autolist.mygarage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ActivityMyGarageBinding
import javax.inject.Inject

/**
 * This activity acts as a "container" for MyGarage.
 */

class MyGarageActivity : BaseActivity() {

    @Inject lateinit var fragmentFactory: MyGarageFragmentFactory

    override fun shouldShowBottomNavigation() = true

    override fun getBottomNavigationTabIndex(): Int?
        = 3

    override fun getContentViewId(): Int
        = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoList.getApp().component.inject(this)

        val binding = ActivityMyGarageBinding.inflate(LayoutInflater.from(this))
        bottomBar = binding.bottomBar.bottomNavigation
        setContentView(binding.root)

        // Must be set before super.onCreate, which restores saved fragments; otherwise restored
        // fragments would be built by the default factory without their constructor dependencies.
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        // Dark status bar icons, and let the content draw behind the system bars.
        val winController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.getInsetsController(window, binding.root)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.getInsetsController(window, binding.root)
        } else {
            WindowCompat.getInsetsController(window, binding.root)
        }
        winController.isAppearanceLightStatusBars = true

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // if we just cold started, then the calling intent "could" have notification data
        val existingFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        // Don't start a new fragment if an existing fragment already exists. Instead, just pass the new intent data
        // to the fragment (in onStart).
        if (existingFragment == null || existingFragment !is MyGarageFragment) {
            startMyGarageFragment(intent)
        }

        // log if launched from notification
        logIfLaunchedFromNotification(intent!!)
    }

    override fun onStart() {
        super.onStart()

        // If there's already an existing fragment in the container, forward the latest intent's data.
        // If there's no existing fragment in the container we can ignore because the intent will be
        // forwarded in onCreate().
        supportFragmentManager
            .findFragmentById(R.id.fragmentContainer)
            ?.setArguments(buildMyGarageFragmentArguments(intent));
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so onStart forwards this intent's data, not the first one's.
        setIntent(intent)

        // Unlike onCreate, a new intent always replaces the fragment, so it starts fresh with the
        // new arguments.
        startMyGarageFragment(intent)

        // log if launched from notification
        if (intent != null) {
            logIfLaunchedFromNotification(intent)
        }
    }

    private fun startMyGarageFragment(intent: Intent?) {
        supportFragmentManager.commit {
            // Passing the class rather than an instance lets fragmentFactory create it with its
            // dependencies.
            replace(
                R.id.fragmentContainer,
                MyGarageFragment::class.java,
                buildMyGarageFragmentArguments(intent)
            )
        }
    }

    private fun logIfLaunchedFromNotification(intent: Intent) {
        // No event is sent when the "push_type" extra is absent.
        intent.getStringExtra("push_type")?.let { pushType ->
            analytics.trackEvent(
                EngagementEvent(
                    "app_push_notification",
                    "push",
                    "push_notification_tap",
                    mapOf("push_type" to pushType)
                )
            )
        }
    }

    /**
     * Always returns a new bundle. With no extras, both keys hold empty strings. With extras, only
     * "user_vehicle_id" is copied, and it is null if the extra is missing; "vin" is then never
     * set.
     */
    private fun buildMyGarageFragmentArguments(intent: Intent?): Bundle {
        // intent can be null if the activity is launched without one.
        intent?.extras?.let { return buildBundle(it) }

        // If the intent has no associated data, just create a new Bundle and return that instead.
        return Bundle().apply {
            putString("user_vehicle_id", "")
            putString("vin", "")
        }
    }

    private fun buildBundle(originalExtras: Bundle) =
        Bundle().apply {
            putString(
                "user_vehicle_id",
                originalExtras.getString("user_vehicle_id")
            )
        }
}
