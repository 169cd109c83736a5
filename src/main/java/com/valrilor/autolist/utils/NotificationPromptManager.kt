package com.valrilor.autolist.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.notifications.NotificationsPermissionsPromptFragment
import androidx.core.content.PermissionChecker

// not thread safe
class NotificationPromptManager(
  private val storage: LocalStorage,
  private val featureFlagsManager: FeatureFlagsManager,
) {
  // Defines the various user interaction points that can trigger showing the notification prompt.
  // Each trigger allows us to track where in the app flow users are engaging with notifications.
  enum class NotificationPromptTrigger {
    SRP_VIEW,
    ON_FAVORITE,
    LEAD_SUBMIT,
    SAVED_SEARCH,
  }

  fun showNotificationBanner(
    sourcePage: String,
    fragmentManager: FragmentManager,
    trigger: NotificationPromptTrigger,
  ) {
    if (!featureFlagsManager.enableNewOnboarding) {
      return
    }
    if (storage.notificationPromptHandled) {
      return
    }
    // The POST_NOTIFICATIONS runtime permission exists only from API 33.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      return
    }
    // DialogFragment.show commits a transaction, and committing after state is saved throws
    // IllegalStateException.
    if (fragmentManager.isStateSaved) {
      return
    }
    if (shouldShowNotificationPrompt(fragmentManager, trigger)) {
      // The trigger and session are marked before showing, so a repeat call cannot show a second
      // prompt.
      markNotificationPromptShownForTrigger(trigger)
      hasShownNotificationPromptInSession = true
      NotificationsPermissionsPromptFragment.newInstance(sourcePage)
        .show(fragmentManager, "notification_prompt")
    }
  }

  /**
   * Returns true if the notification prompt has already been shown for the specified trigger.
   * Each trigger is tracked independently, allowing us to ensure we don't show the prompt
   * multiple times from the same trigger source.
   */
  private fun hasShownNotificationPromptFromTrigger(
    trigger: NotificationPromptTrigger,
  ) = when (trigger) {
    NotificationPromptTrigger.SRP_VIEW -> storage.hasShownNotificationPromptFromSrp()
    NotificationPromptTrigger.ON_FAVORITE -> storage.hasShownNotificationPromptFromFavorite()
    NotificationPromptTrigger.LEAD_SUBMIT -> storage.hasShownNotificationPromptFromLeadSubmit()
    NotificationPromptTrigger.SAVED_SEARCH -> storage.hasShownNotificationPromptFromSavedSearch()
  }

  private fun shouldShowNotificationPrompt(
    fragmentManager: FragmentManager,
    trigger: NotificationPromptTrigger,
  ): Boolean {
    if (hasShownNotificationPromptInSession) {
      return false
    }
    if (storage.hasRespondedNotificationPermissionPrompt) {
      return false
    }
    if (storage.getNotificationPermissionPromptCount() >= 2) {
      // Two or more recorded prompts permanently mark the prompt handled, so later calls stop at
      // the storage check in showNotificationBanner.
      storage.markNotificationPromptHandled()
      return false
    }
    if (hasShownNotificationPromptFromTrigger(trigger)) {
      return false
    }
    if (fragmentManager
        .findFragmentByTag(
          "notification_prompt",
        )
      != null
    ) {
      return false
    }

    // Additional logic to make sure this is Results screen flow and its second visit
    if (trigger == NotificationPromptTrigger.SRP_VIEW && !trackSrpVisit()) {
      return false
    }
    // permission already granted?
    if (PermissionChecker.checkSelfPermission(
        AutoList.getAppContext(),
        Manifest.permission.POST_NOTIFICATIONS,
      ) ==
      0
    ) {
      return false
    }

    return true
  }
  // Marks that the prompt has been shown for the given trigger.
  private fun markNotificationPromptShownForTrigger(trigger: NotificationPromptTrigger) {
    when (trigger) {
      NotificationPromptTrigger.SRP_VIEW -> storage.markNotificationPromptShownFromSrp()

      NotificationPromptTrigger.ON_FAVORITE -> storage.markNotificationPromptShownFromFavorite()

      NotificationPromptTrigger.LEAD_SUBMIT -> storage.markNotificationPromptShownFromLeadSubmit()

      NotificationPromptTrigger.SAVED_SEARCH -> storage.markNotificationPromptShownFromSavedSearch()
    }
  }

  companion object {
    /**
     * This state is shared by every instance and lasts until resetSrpVisitAndSessionCount is
     * called.
     */
    @Volatile private var srpVisitCountInSession = 0
    @Volatile private var hasShownNotificationPromptInSession = false
    /**
     * Tracks how many times the user visits the Search Results Page (SRP) within a session.
     * Return true if second visit to SRP in this session
     */
    fun trackSrpVisit(): Boolean {
      srpVisitCountInSession++
      return srpVisitCountInSession == 2 // 2nd visit
    }

    fun resetSrpVisitAndSessionCount() {
      srpVisitCountInSession = 0
      hasShownNotificationPromptInSession = false
    }
  }
}
