/*
 * Receives Firebase Cloud Messaging callbacks and passes them to app services. onCreate fills the
 * injected fields from the application component before any callback reads them. Each incoming
 * message's data map is first shown as a notification and then stored as pending. A token refresh
 * resends device info for the current user through grumman.
 */
package com.valrilor.autolist.services

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.Grumman
import com.valrilor.autolist.utils.UserManager
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.annotation.WorkerThread
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    @Inject lateinit var pushNotificationManager: PushNotificationManager
    @Inject lateinit var crashlytics: FirebaseCrashlytics
    @Inject lateinit var app: AutoList
    @Inject lateinit var imageLoader: GlideImageLoader
    @Inject lateinit var grumman: Grumman
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var userManager: UserManager

    override fun onCreate() {
        super.onCreate()
        // The lateinit fields read in the callbacks throw UninitializedPropertyAccessException if
        // this injection has not run first.
        AutoList.getApp().component.inject(this)
    }

    /**
     * Called when a message arrives; shows it as a push notification
     * and keeps it as a pending notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        pushNotificationManager.showPushNotification(this, remoteMessage.data)
        pushNotificationManager.putPendingNotification(remoteMessage.data)
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        Timber.i("new FCM token")
        // The new token is not passed here; only the user held by userManager is sent.
        grumman.createOrUpdateDeviceInfo(userManager.user)
    }
}
