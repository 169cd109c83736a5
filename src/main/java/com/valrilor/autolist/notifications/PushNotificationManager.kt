/*
 * Turns push payloads into system notifications and keeps a stored list of pending notification
 * keys with received counters that feed the launcher icon badge. A key is "<type>:<id>", for
 * example "search_alert:42"; putPendingNotification adds keys and raises counters, while the ack,
 * clean and clear methods remove keys and the set...Viewed methods reset counters.
 * showPushNotification maps a payload's type or uri host to a channel id and an analytics type,
 * builds a PushNotificationData holding the tap intent, then posts it on that channel.
 * createNotificationChannels must have registered those channel ids before notifications are
 * posted on them.
 */
package com.valrilor.autolist.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.filters.SearchFiltersActivity
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.mygarage.MyGarageActivity
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpActivity
import com.google.gson.Gson
import java.util.Random
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
/**
 * Collaborators are field-injected from the application component in init, so every lateinit field
 * is set by the time the constructor returns.
 */
class PushNotificationManager {

    @Inject
    lateinit var app: AutoList

    @Inject
    lateinit var storage: LocalStorage

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @Inject
    lateinit var imageLoader: GlideImageLoader

    /**
     * Photos are center-cropped to the exact requested size and never written to the disk cache.
     */
    private val imageOptions = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)

    init {
        AutoList.getApp().component.inject(this)
    }

    /**
     * Removes the key "search_alert:<id>"; a null id targets the key "search_alert:null".
     */
    fun ackSearchAlertNotification(savedSearchId: Int?) {
        removePendingNotificationByKey(
            getSearchAlertNotificationKey(savedSearchId))
    }

    /**
     * Clean any search alert notifications from storage that do not correspond
     * to current saved searches.
     * @param savedSearches List of saved searches.
     */
    fun cleanPendingSearchAlerts(savedSearches: ArrayList<SavedSearch>?) {
        // A null list removes nothing. An empty list is different: it leaves no valid ids, so
        // every well-formed search alert key is removed.
        if (savedSearches == null) {
            return
        }

        val pendingSearchAlerts = getPendingNotificationKeys(SEARCH_ALERT_TYPE)

        // If pending search alert list is empty, all good; no need to clean.
        if (pendingSearchAlerts.isEmpty()) {
            return
        }

        // Safety collect valid saved search id's.
        val savedSearchIds = HashSet<String>()
        for (savedSearch in savedSearches) {
            // Ids pass through toInt() so they match the integer text that
            // getSearchAlertNotificationKey writes. Saved searches with a null id are skipped.
            savedSearch.id?.let { savedSearchIds.add(it.toInt().toString()) }
        }

        // Check pending alerts for saved search id's, and remove ones that are
        // no longer valid.
        for (pendingSearchAlert in pendingSearchAlerts) {
            // A key such as "search_alert:42" splits into ["search_alert", "42"]. Keys with any
            // other number of parts stay in storage untouched.
            val pendingAlertValues = pendingSearchAlert.split(":")
                .toTypedArray()
            if (pendingAlertValues.size != 2) {
                continue
            }
            val searchId = pendingAlertValues[1]
            // Example: with valid ids {"7"}, "search_alert:7" is kept and "search_alert:42" is
            // removed.
            if (!savedSearchIds.contains(searchId)) {
                removePendingNotificationByKey(pendingSearchAlert)
            }
        }
    }

    /**
     * Removes every stored key whose type part is "price_drop". The received counter is separate
     * and is reset by setPriceDropNotificationsViewed.
     */
    fun clearPriceDropNotifications() {
        for (notification in getPendingNotificationKeys(PRICE_DROP_TYPE)) {
            removePendingNotificationByKey(notification)
        }
    }

    /**
     * This counter is raised by putPendingNotification for price drop keys and cleared by
     * setPriceDropNotificationsViewed.
     */
    fun getPriceDropNotificationsReceived(): Int =
        storage.priceDropNotificationsReceived

    fun getSearchAlertNotificationsReceived(): Int =
        storage.searchAlertNotificationsReceived

    /**
     * Builds the key the same way as ackSearchAlertNotification, so a null id only matches a
     * stored "search_alert:null".
     */
    fun isSearchNotificationPending(savedSearchId: Int?): Boolean {
        val pendingAlerts = storage.pendingNotifications
        return pendingAlerts.contains(getSearchAlertNotificationKey(savedSearchId))
    }

    /**
     * Save a notification key to storage, and increment notification stats.
     * @param pushData Data map associated with the notification.
     */
    fun putPendingNotification(pushData: Map<String, String>) {
        // Payloads whose type is not tracked, such as "my_garage_update", produce no key. Nothing
        // is then stored, counted or shown on the badge.
        val notificationKey = resolveNotificationKey(pushData) ?: return

        Timber.d("pending notification %s", notificationKey)
        storage.putPendingNotification(notificationKey)

        // Update specific notification stats.
        if (notificationKey.startsWith(PRICE_DROP_TYPE)) {
            storage.incrPriceDropNotificationsReceived()
        } else if (notificationKey.startsWith(SEARCH_ALERT_TYPE)) {
            storage.incrSearchAlertNotificationsReceived()
        }

        // Update current app viewing stats.
        storage.incrNotificationsReceived()

        // Set notification stats to icon.
        setAppIconBadge()
    }

    /**
     * The total counter is cleared and the badge redrawn (showing zero) only when the counter is
     * above zero. The per-type counters keep their values.
     */
    fun setNotificationsViewed() {
        if (storage.notificationsReceived > 0) {
            storage.clearNotificationsReceived()
            setAppIconBadge()
        }
    }

    /**
     * Resets only the price drop counter. The pending keys and the icon badge are not changed
     * here.
     */
    fun setPriceDropNotificationsViewed() {
        storage.clearPriceDropNotificationsReceived()
    }

    fun setSearchAlertNotificationsViewed() {
        storage.clearSearchAlertNotificationsReceived()
    }

    /**
     * Both "type" and "uri" are required. A payload missing either one is logged as malformed and
     * no notification is shown.
     */
    fun showPushNotification(context: Context, data: Map<String, String>) {
        val notificationType: String? = data["type"]
        val uriValue: String? = data["uri"]
        val uri = uriValue?.let { Uri.parse(it) }

        if (notificationType == null || uri == null) {
            logPushNotificationError(data)
            return
        }

        var analyticsNotificationType: String
        val notificationKey: String

        // The type field is checked first, so the uri host decides only when the type is none of
        // the three known ones. For example, type "other" with a uri whose host is "smart_alerts"
        // goes to the smart alerts channel; anything else is logged as malformed.
        when {
            PRICE_DROP_TYPE.equals(notificationType) -> {
                analyticsNotificationType = PRICE_DROP_NOTIFICATION_TYPE
                // notificationKey here is a channel id, not a pending notification key. Nothing in
                // this method writes to the pending list.
                notificationKey = PRICE_DROP_CHANNEL_KEY
            }

            MY_GARAGE_TYPE.equals(notificationType) -> {
                analyticsNotificationType = MY_GARAGE_NOTIFICATION_TYPE
                notificationKey = MY_GARAGE_CHANNEL_KEY
            }

            SEARCH_ALERT_TYPE.equals(notificationType) -> {
                analyticsNotificationType = SEARCH_ALERT_NOTIFICATION_TYPE
                notificationKey = SEARCH_ALERT_CHANNEL_KEY
            }

            SMART_ALERTS_HOST.equals(uri.host) -> {
                analyticsNotificationType = SMART_ALERT_NOTIFICATION_TYPE
                notificationKey = SMART_ALERT_CHANNEL_KEY
            }

            else -> {
                logPushNotificationError(data)
                return
            }
        }

        logPushNotificationReceived(notificationType, analyticsNotificationType)

        // The analytics type, not the payload type, is passed on, and it decides the tap target in
        // getPendingIntent.
        val pushNotificationData = getPushNotificationData(
            analyticsNotificationType,
            context,
            data,
            uri
        )

        showSystemNotification(context, notificationKey, pushNotificationData)
    }

    // ----------------
    // Private methods.
    // ----------------

    private fun addPhoto(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        photoUrl: String
    ) {
        // Both bitmaps use the screen width as their height. With a 1080 px screen, the square
        // icon is 1080×1080 and the landscape picture is (1080 × 1.68).toInt() = 1814 by 1080.
        val width = ViewUtils.screenWidthPx
        val height = width
        val squareBitmap: Bitmap? =
            imageLoader.loadAsBitmap(context, photoUrl, imageOptions, width, height)
        val landscapeBitmap: Bitmap? =
            imageLoader.loadAsBitmap(context, photoUrl, imageOptions, (width * 1.68).toInt(), height)
        // The large icon and the big picture style are set only when the landscape load returned a
        // bitmap. Otherwise the builder gets neither.
        if (landscapeBitmap != null) {
            notificationBuilder.setLargeIcon(squareBitmap)
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(landscapeBitmap)
                .bigLargeIcon(null as Bitmap?)
            notificationBuilder.setStyle(bigPictureStyle)
        }
    }

    private fun addSaveSearchAction(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        uri: Uri?
    ) {
        // A tap on the action opens the filters screen in saved-search mode, carrying a Query
        // built from the notification's uri.
        val saveSearchIntent = Intent(context, SearchFiltersActivity::class.java)
        saveSearchIntent.putExtra("fromSavedSearch", true)
        saveSearchIntent.putExtra("query", Query(uri))
        val saveSearchTitle = context.getString(R.string.save_search)
        // Extras do not count in intent matching, so the request code is taken from the uri to keep
        // save-search intents for different searches as separate PendingIntents.
        val saveSearchPendingIntent = PendingIntent.getActivity(
            context,
            uri?.hashCode() ?: NOTIFICATION_REQUEST_CODE,
            saveSearchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder.addAction(
            NotificationCompat.Action(R.drawable.ic_add_alert_white_24dp, saveSearchTitle, saveSearchPendingIntent))
    }

    /**
     * Example: id 42 gives "search_alert:42", and a null id gives "search_alert:null".
     */
    private fun getSearchAlertNotificationKey(savedSearchId: Int?): String =
        "${SEARCH_ALERT_TYPE}:${savedSearchId}"

    /**
     * notificationType receives the analytics type from getPushNotificationData. The price drop
     * and my garage analytics values equal the payload type strings, so those branches still
     * match. Search alerts and smart alerts both fall to the search results screen.
     */
    private fun getPendingIntent(
        context: Context,
        uri: Uri?,
        notificationType: String,
        userVehicleId: String?
    ): PendingIntent {
        val onClickIntent = when {
            PRICE_DROP_TYPE.equals(notificationType) -> Intent(context, VdpActivity::class.java)

            MY_GARAGE_TYPE.equals(notificationType) ->
                Intent(context, MyGarageActivity::class.java).apply {
                    putExtra(USER_VEHICLE_ID, userVehicleId)
                    // An existing garage screen is brought to the front instead of a new copy
                    // being stacked.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }

            else -> Intent(context, SrpActivity::class.java).apply {
                // A running results screen is reused: the activities above it are finished and it
                // receives the new intent.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }

        // The uri becomes the intent data, which takes part in PendingIntent matching.
        // Notifications with different uris therefore keep separate tap intents despite the shared
        // request code, while identical ones share a single intent whose extras
        // FLAG_UPDATE_CURRENT replaces.
        uri?.let(onClickIntent::setData)
        onClickIntent.action = Intent.ACTION_VIEW
        onClickIntent.putExtra(STANDARD_PUSH_NOTIFICATION_TYPE, notificationType)
        // Restricts resolution of the ACTION_VIEW intent to this app's package.
        onClickIntent.setPackage(context.packageName)

        return PendingIntent.getActivity(
            context,
            NOTIFICATION_REQUEST_CODE,
            onClickIntent,
            PendingIntent.FLAG_IMMUTABLE or
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns the keys whose text before the first colon equals type, in storage order. Null
     * entries are skipped, and a key without a colon is compared whole. Example: "price_drop:abc"
     * matches "price_drop", but "search_alert:42" does not.
     */
    private fun getPendingNotificationKeys(type: String): ArrayList<String> {
        val validNotifications = ArrayList<String>()
        for (notification in storage.pendingNotifications) {
            if (notification == null) {
                continue
            }
            val notificationArray = notification
                .split(":")
                .toTypedArray()
            var notificationType: String? = null
            val notificationTypeList: List<String> = listOf(*notificationArray)
            if (notificationTypeList.isNotEmpty()) {
                notificationType = notificationTypeList[0]
            }
            if (type == notificationType) {
                validNotifications.add(notification)
            }
        }
        return validNotifications
    }

    /**
     * A missing vin still yields a key: "price_drop:null".
     */
    private fun getPriceDropNotificationKey(vin: String?): String =
        "${PRICE_DROP_TYPE}:${vin}"

    private fun getPushNotificationData(
        notificationType: String,
        context: Context,
        data: Map<String, String>,
        uri: Uri?
    ): PushNotificationData {
        var title: String?
        val body: String?

        if (MY_GARAGE_NOTIFICATION_TYPE == notificationType) {
            title = context.getString(R.string.app_name)
            body = context.getString(
                R.string.my_garage_update_notification, data["year"], data["make"], data["model"]
            )
        } else {
            title = data["title"]
            body = data["body"]
        }

        // Both fields are optional and stay null when absent.
        val photoUrl: String? = data["photo_url"]
        val userVehicleId: String? = data["user_vehicle_id"]
        val pendingIntent = getPendingIntent(context, uri, notificationType, userVehicleId)
        return PushNotificationData(title, body, photoUrl, uri, pendingIntent)
    }

    /**
     * The whole payload is serialized into the crash log before the exception is recorded, so the
     * report shows which fields arrived.
     */
    private fun logPushNotificationError(data: Map<String, String>) {
        analytics.trackPushError("malformed push data")
        crashlytics.log("push data: " + Gson().toJson(data))
        crashlytics.recordException(Exception("Malformed push data"))
    }

    private fun logPushNotificationReceived(
        notificationType: String,
        analyticsNotificationType: String
    ) {
        // Two events are sent. The push tracker gets the raw payload type, while the app event
        // gets the analytics type under "push_type", so a smart alert appears as
        // "recent_search_smart_alert" only in the second.
        analytics.trackPushReceived(notificationType)
        analytics.trackEvent(
            AppEvent(
                "app_push_notification",
                "push",
                "push_receive",
                mapOf(STANDARD_PUSH_NOTIFICATION_TYPE to analyticsNotificationType)
            )
        )
    }

    /**
     * Null keys are ignored.
     */
    private fun removePendingNotificationByKey(notificationKey: String?) {
        if (notificationKey == null) {
            return
        }

        Timber.d("removing notification %s", notificationKey)
        storage.removePendingNotification(notificationKey)
    }

    /**
     * Resolve notification key from push data.
     * @param pushData Data map associated with the notification.
     * @return Notification key, or null if notification type is invalid.
     */
    private fun resolveNotificationKey(pushData: Map<String, String>): String? {
        // Only type, vin and saved_search_id are read; other payload fields do not affect the key.
        val type = pushData["type"]
        val vin = pushData["vin"]
        val savedSearchId = pushData["saved_search_id"]

        val notificationKey = when (type) {
            PRICE_DROP_TYPE -> getPriceDropNotificationKey(vin)

            SEARCH_ALERT_TYPE -> {
                // Example: "007" parses to 7 and gives "search_alert:7", so stored keys hold the
                // plain integer form that cleanPendingSearchAlerts compares. "12a" throws, is
                // logged and yields null.
                if (savedSearchId == null) {
                    null
                } else {
                    try {
                        getSearchAlertNotificationKey(savedSearchId.toInt())
                    } catch (e: NumberFormatException) {
                        Timber.w("bad saved search id %s", savedSearchId)
                        return null
                    }
                }
            }

            else -> {
                Timber.w("untracked notification type %s", type)
                return null
            }
        }

        return notificationKey
    }

    /**
     * Mirrors the total received counter onto the launcher icon.
     */
    private fun setAppIconBadge() {
        val currentCount = storage.notificationsReceived
        var count = 0
        // The badge count is capped at 99.
        if (currentCount > 99) {
            // Example: 150 received shows 99, while 3 shows 3.
            count = 99
        } else {
            count = currentCount
        }
        try {
            ShortcutBadger.applyCountOrThrow(AutoList.getAppContext(), count)
        } catch (e: ShortcutBadgeException) {
            // When the launcher rejects the count, the message is logged if there is one, and the
            // badge is then cleared.
            if (e.message != null) {
                crashlytics.log(e.message!!)
                Timber.w(e)
            }
            ShortcutBadger.removeCount(AutoList.getAppContext())
        }
    }

    /**
     * notificationKey is used as the channel id, so it has to be one of the ids registered by
     * createNotificationChannels.
     */
    private fun showSystemNotification(
        context: Context,
        notificationKey: String,
        pushNotificationData: PushNotificationData
    ) {
        // Configure standard notification fields.
        val notificationBuilder = NotificationCompat.Builder(context, notificationKey).apply {
            setContentTitle(pushNotificationData.title)
            setContentText(pushNotificationData.body)
            setContentIntent(pushNotificationData.pendingIntent)
        }

        // Configure icon, defaults, color and lights.
        notificationBuilder.apply {
            setSmallIcon(R.drawable.notification_icon)
            // DEFAULT_ALL requests the default sound, vibration and lights.
            setDefaults(Notification.DEFAULT_ALL)
        }

        notificationBuilder.setColor(context.getColor(R.color.ALRED1))
        // Blinks on for 1 s, off for 5 s; this also sets FLAG_SHOW_LIGHTS.
        notificationBuilder.setLights(context.getColor(R.color.ALBLUE1), 1000, 5000)

        // Optionally add photo.
        val photoUrl = pushNotificationData.photoUrl
        // A null or empty url skips image loading.
        if (!photoUrl.isNullOrEmpty()) {
            addPhoto(notificationBuilder, context, photoUrl)
        }

        // Optionally add save search action.
        if (notificationKey == SMART_ALERT_CHANNEL_KEY && pushNotificationData.uri != null) {
            addSaveSearchAction(notificationBuilder, context, pushNotificationData.uri)
        }

        // Display platform supported notification.
        val notification = notificationBuilder.build()
        // The flags are ORed in after build so the builder's own flags remain. FLAG_AUTO_CANCEL
        // dismisses the notification on tap. Each post uses a random id below 999999999, so a new
        // notification normally sits beside earlier ones. If the notification service is
        // unavailable, posting is skipped.
        notification.flags = notification.flags or (Notification.FLAG_AUTO_CANCEL or Notification.FLAG_SHOW_LIGHTS)

        (app.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.notify(Random().nextInt(999999999), notification)
    }

    // -------
    // Classes
    // -------

    /**
     * Container class for all push notification data.
     */
    class PushNotificationData(
        val title: String?,
        val body: String?,
        val photoUrl: String?,
        val uri: Uri?,
        val pendingIntent: PendingIntent
    ) {
        /**
         * Compares all five fields, the same ones hashCode combines, so equal instances hash
         * equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PushNotificationData) {
                return false
            }
            val data = other as PushNotificationData?
            if (title != data?.title) {
                return false
            }
            if (body != data?.body) {
                return false
            }
            if (photoUrl != data?.photoUrl) {
                return false
            }
            if (uri != data?.uri) {
                return false
            }
            return pendingIntent == data?.pendingIntent
        }

        /**
         * Combines the same five fields with the usual multiplier of 31, using 0 for null ones.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + (photoUrl?.hashCode() ?: 0)
            result = 31 * result + (uri?.hashCode() ?: 0)
            result = 31 * result + pendingIntent.hashCode()
            return result
        }

        /**
         * Prints every field, including the title and body text.
         */
        override fun toString(): String {
            return "PushNotificationData(title=$title" +
                ", body=$body" +
                ", photoUrl=$photoUrl" +
                ", uri=$uri" +
                ", pendingIntent=$pendingIntent)"
        }
    }

    companion object {
        /** A search link of the smart alerts (their host), as the saved-search results screen tells them. */
        @JvmStatic
        fun isSmartAlertUri(uri: Uri?): Boolean = uri != null && SMART_ALERTS_HOST == uri.host

        /**
         * Shared request code for tap intents, which are told apart by their data and component
         * instead.
         */
        private const val NOTIFICATION_REQUEST_CODE = 0

        /**
         * Values expected in the payload's "type" field; the first two also serve as prefixes of
         * stored keys.
         */
        private const val PRICE_DROP_TYPE = "price_drop"
        private const val SEARCH_ALERT_TYPE = "search_alert"
        private const val MY_GARAGE_TYPE = "my_garage_update"
        /**
         * Matched against the uri host, not against the type field.
         */
        private const val SMART_ALERTS_HOST = "smart_alerts"

        /**
         * Analytics values. Three of them equal the matching payload types, which the type checks
         * in getPendingIntent depend on.
         */
        private const val PRICE_DROP_NOTIFICATION_TYPE = "price_drop"
        private const val SEARCH_ALERT_NOTIFICATION_TYPE = "search_alert"
        private const val MY_GARAGE_NOTIFICATION_TYPE = "my_garage_update"
        private const val SMART_ALERT_NOTIFICATION_TYPE = "recent_search_smart_alert"

        /**
         * Channel ids registered by createNotificationChannels and passed to the notification
         * builder.
         */
        private const val PRICE_DROP_CHANNEL_KEY = "channel_price_alerts"
        private const val SEARCH_ALERT_CHANNEL_KEY = "channel_search_alerts"
        private const val MY_GARAGE_CHANNEL_KEY = "channel_my_garage_alerts"
        private const val SMART_ALERT_CHANNEL_KEY = "channel_smart_alerts"

        /**
         * Used as the extra key on tap intents and as the parameter name on the received event.
         */
        private const val STANDARD_PUSH_NOTIFICATION_TYPE = "push_type"
        private const val USER_VEHICLE_ID = "user_vehicle_id"

        /**
         * Registers the four channels at default importance with lights and vibration enabled.
         * Price alerts use the green light colour and the others blue. Re-registering an existing
         * id does not override settings the user has changed, so repeated calls keep user choices.
         */
        fun createNotificationChannels() {
            val notificationManager = AutoList.getApp().getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            val searchAlertNotificationChannel = NotificationChannel(
                SEARCH_ALERT_CHANNEL_KEY,
                AutoList.getApp().getString(R.string.user_accepts_search_alerts_title),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            searchAlertNotificationChannel.setDescription(
                AutoList.getApp().getString(R.string.user_accepts_search_alerts_summary)
            )
            searchAlertNotificationChannel.enableLights(true)
            searchAlertNotificationChannel.lightColor = AutoList.getApp().getColor(R.color.ALBLUE1)
            searchAlertNotificationChannel.enableVibration(true)

            val priceAlertNotificationChannel = NotificationChannel(
                PRICE_DROP_CHANNEL_KEY,
                AutoList.getApp().getString(R.string.user_accepts_price_alerts_title),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            priceAlertNotificationChannel.setDescription(
                AutoList.getApp().getString(R.string.user_accepts_price_alerts_summary)
            )
            priceAlertNotificationChannel.enableLights(true)
            priceAlertNotificationChannel.lightColor = AutoList.getApp().getColor(R.color.ALGREEN1)
            priceAlertNotificationChannel.enableVibration(true)

            val smartAlertsNotificationChannel = NotificationChannel(
                SMART_ALERT_CHANNEL_KEY,
                AutoList.getApp().getString(R.string.user_accepts_smart_alerts_title),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            smartAlertsNotificationChannel.setDescription(
                AutoList.getApp().getString(R.string.user_accepts_smart_alerts_summary)
            )
            smartAlertsNotificationChannel.enableLights(true)
            smartAlertsNotificationChannel.lightColor = AutoList.getApp().getColor(R.color.ALBLUE1)
            smartAlertsNotificationChannel.enableVibration(true)

            val myGarageNotificationChannel = NotificationChannel(
                MY_GARAGE_CHANNEL_KEY,
                AutoList.getApp().getString(R.string.user_accepts_my_garage_alerts_title),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            myGarageNotificationChannel.setDescription(
                AutoList.getApp().getString(R.string.user_accepts_my_garage_alerts_summary)
            )
            myGarageNotificationChannel.enableLights(true)
            myGarageNotificationChannel.lightColor = AutoList.getApp().getColor(R.color.ALBLUE1)
            myGarageNotificationChannel.enableVibration(true)

            val notificationChannels = ArrayList<NotificationChannel>()
            notificationChannels.add(searchAlertNotificationChannel)
            notificationChannels.add(priceAlertNotificationChannel)
            notificationChannels.add(smartAlertsNotificationChannel)
            notificationChannels.add(myGarageNotificationChannel)

            // Registers all four channels in one batch call.
            notificationManager.createNotificationChannels(notificationChannels)
        }
    }
}
